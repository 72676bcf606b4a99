/*
 * Holds the account fields shared by GetAccountInformation, which reads them, and
 * UpdateAccountInformation, which sets them through its builder methods. Each field maps to the
 * JSON key in its annotation. The fields are package-private so both subclasses can reach them
 * directly.
 */
package com.ixlera.sdk.client.model;

import com.google.gson.annotations.SerializedName;
import com.ixlera.sdk.client.model.client.Agreements;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

/**
 * Class used as a parent for {@link UpdateAccountInformation} and {@link GetAccountInformation}
 * Do not use.
 */
abstract class AccountInformation implements Serializable {

    public AccountInformation() {}

    /**
     * Lists the serialized key of every field below. UpdateAccountInformation.setAttributes throws
     * IllegalArgumentException when an attribute key equals one of these ignoring case, so a key
     * such as "Email" is refused inside attributes. Keep this list in step with the fields.
     */
    static final String[] reservedKeys = {"email", "phone", "customId", "uuid", "firstName", "lastName", "displayName", "company", "address", "city", "province",
            "zipCode", "countryCode", "birthDate", "sex", "avatarUrl", "anonymous", "agreements", "attributes", "tags" };
    @SerializedName( "email" )
    String email;
    @SerializedName( "phone" )
    String phone;
    @SerializedName( "customId" )
    String customId;
    @SerializedName( "uuid" )
    String uuid;
    @SerializedName( "firstName" )
    String firstName;
    @SerializedName( "lastName" )
    String lastName;
    @SerializedName( "displayName" )
    String displayName;
    @SerializedName( "company" )
    String company;
    @SerializedName( "address" )
    String address;
    @SerializedName( "city" )
    String city;
    @SerializedName( "province" )
    String province;
    @SerializedName( "zipCode" )
    String zipCode;
    @SerializedName( "countryCode" )
    String countryCode;
    @SerializedName( "birthDate" )
    String birthDate;
    /**
     * Kept as raw text. GetAccountInformation turns it into Sex through Sex.getSex, and
     * UpdateAccountInformation fills it from a string or from Sex.getSex().
     */
    @SerializedName( "sex" )
    String sex;
    @SerializedName( "avatarUrl" )
    String avatarUrl;
    @SerializedName( "anonymous" )
    Boolean anonymous;
    @SerializedName( "agreements" )
    Agreements agreements;
    @SerializedName( "attributes" )
    HashMap< String, Object > attributes;
    @SerializedName( "tags" )
    List<String> tags;
}
