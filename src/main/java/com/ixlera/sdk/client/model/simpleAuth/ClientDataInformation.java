/*
 * Holds the client profile fields that Gson writes and reads under the names given in each
 * @SerializedName. The fields are package-private and the class is abstract, so ClientData in the
 * same package assigns them directly and is the only way to fill them. RESERVED_KEYS lists the
 * same JSON names plus "anonymous", and setAttributes uses it to keep custom keys from clashing
 * with them.
 */
package com.ixlera.sdk.client.model.simpleAuth;

import com.google.gson.annotations.SerializedName;
import com.ixlera.sdk.client.model.client.Agreements;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

abstract class ClientDataInformation implements Serializable {
    /**
     * Every serialized field name below appears here, plus "anonymous". ClientData.setAttributes
     * matches keys against these names ignoring case, so any field added below should also be
     * added here.
     */
    static final String[] RESERVED_KEYS = {
            "email", "phone", "customId",
            "uuid", "firstName", "lastName",
            "displayName", "company", "address",
            "city", "province", "zipCode",
            "countryCode", "birthDate", "sex",
            "avatarUrl", "anonymous", "agreements",
            "attributes", "tags"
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

    @SerializedName("displayName")
    String displayName;

    @SerializedName("company")
    String company;

    @SerializedName("address")
    String address;

    @SerializedName("city")
    String city;

    @SerializedName("province")
    String province;

    @SerializedName("zipCode")
    String zipCode;

    @SerializedName("countryCode")
    String countryCode;

    @SerializedName("birthDate")
    String birthDate;

    @SerializedName("sex")
    String sex;

    @SerializedName("avatarUrl")
    String avatarUrl;

    @SerializedName("agreements")
    Agreements agreements;

    /**
     * Free-form key/value pairs, serialized as one nested "attributes" object; setAttributes fills
     * it after the reserved-key check.
     */
    @SerializedName("attributes")
    HashMap<String, Object> attributes;

    @SerializedName("tags")
    List<String> tags;

    public ClientDataInformation() {}
}
