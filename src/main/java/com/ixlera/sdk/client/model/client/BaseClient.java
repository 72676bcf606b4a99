/*
 * Shared profile fields for client payloads, each mapped by Gson to a JSON key of the same name.
 * Subclasses in the same package fill them through their own setters. It also keeps the list of
 * names that custom attribute keys may not take.
 */
package com.ixlera.sdk.client.model.client;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.List;

abstract class BaseClient {
    /**
     * Names a custom attribute key may not use. RegisterClient.setAttributes compares each key
     * against these ignoring case, so "EMAIL" is rejected as well as "email".
     */
    static final protected String[] reservedKeys = {
            "clientId", "lastActivityDate", "email", "phone", "customId", "firstName", "lastName",
            "displayName", "uuid", "avatarUrl", "birthDate", "company", "city", "address", "zipCode", "phone", "province",
            "countryCode", "sex", "agreements", "attributes", "tags"
    };

    @SerializedName("email")
    String email;

    @SerializedName("phone")
    String phone;

    @SerializedName("customId")
    String customId;

    @SerializedName("uuid")
    String uuid;

    @SerializedName("firstName")
    String firstName;

    @SerializedName("lastName")
    String lastName;

    @SerializedName("company")
    String company;

    @SerializedName("sex")
    String sex;

    @SerializedName("city")
    String city;

    @SerializedName("zipCode")
    String zipCode;

    @SerializedName("address")
    String address;

    @SerializedName("countryCode")
    String countryCode;

    @SerializedName("province")
    String province;

    @SerializedName("agreements")
    Agreements agreements;

    /**
     * Free-form custom attributes, serialized as a nested JSON object. RegisterClient fills this
     * field only after checking every key against reservedKeys.
     */
    @SerializedName("attributes")
    HashMap<String, Object> attributes;

    @SerializedName("tags")
    List<String> tags = null;

    public BaseClient() {
    }
}
