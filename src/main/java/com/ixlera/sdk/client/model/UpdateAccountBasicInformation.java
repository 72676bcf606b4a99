package com.ixlera.sdk.client.model;

import com.google.gson.annotations.SerializedName;
import com.ixlera.sdk.client.model.client.Agreements;
import com.ixlera.sdk.client.model.client.Attributes;
import com.ixlera.sdk.core.types.model.Sex;

import java.util.HashMap;
import java.util.Set;


/**
 * Class which embodies a set of user updatable fields of an {@link Client} class.
 * The data is sent to an API server in JSON format.
 * <p>
 * Please set only fields you want to be updated.
 */
@SuppressWarnings( "unused" )
public class UpdateAccountBasicInformation {

    /**
     * A public no-argument constructor is needed for the chained-setter style and for reflection.
     */
    public UpdateAccountBasicInformation(){}

    /**
     * This is a separate copy of the reserved list, not AccountInformation.reservedKeys, so the
     * two must be kept in step by hand.
     */
    static final String[] reservedKeys = {"email", "phone", "customId", "uuid", "firstName", "lastName", "displayName", "company", "address", "city", "province",
            "zipCode", "countryCode", "birthDate", "sex", "avatarUrl", "anonymous", "agreements", "attributes", "tags"};

    /**
     * Optional client's phone number
     */
    @SerializedName("phone")
    String phone;

    /**
     * Optional client's first name
     */
    @SerializedName( "firstName" )
    String firstName;

    /**
     * Optional client's last name
     */
    @SerializedName( "lastName" )
    String lastName;

    /**
     * Optional display name
     */
    @SerializedName( "displayName" )
    String displayName;

    /**
     * Optional company
     */
    @SerializedName( "company" )
    String company;

    /**
     * Optional address
     */
    @SerializedName( "address" )
    String address;

    /**
     * Optional client's city name
     */
    @SerializedName( "city" )
    String city;

    /**
     * Optional province of an address
     */
    @SerializedName( "province" )
    String province;

    /**
     * Optional address' zip code
     */
    @SerializedName( "zipCode" )
    String zipCode;

    /**
     * Optional country code
     */
    @SerializedName( "countryCode" )
    String countryCode;

    /**
     * Optional client's birth date
     */
    @SerializedName( "birthDate" )
    String birthDate;

    /**
     * Optional client's sex
     */
    @SerializedName( "sex" )
    String sex;

    /**
     * Optional URL with the avatar
     */
    @SerializedName( "avatarUrl" )
    String avatarUrl;

    /**
     * Optional user agreements
     */
    @SerializedName( "agreements" )
    Agreements agreements;

    /**
     * Optional attributes
     */
    @SerializedName( "attributes" )
    HashMap<String, Object> attributes;

    /**
     * Sets sex for an user.
     * Remember that if using this method you'll have to cast from string.
     * <p>
     * One need to pass string with "female" or "male" value.
     *
     * @param sex string value, casted from {@link Sex}
     * @return {@link UpdateAccountBasicInformation} object builder
     */
    public UpdateAccountBasicInformation setSex( String sex ) {
        this.sex = sex;
        return this;
    }

    /**
     * Sets sex for an user using {@link Sex} enum
     *
     * @param sex {@link Sex} enum value
     * @return {@link UpdateAccountBasicInformation} object builder
     */
    public UpdateAccountBasicInformation setSex( Sex sex ) {
        // A null enum throws NullPointerException here, unlike the String overload, which accepts
        // null.
        this.sex = sex.getSex();
        return this;
    }

    /**
     * Sets user address.
     *
     * @param address User's biggest part of an address
     * @return {@link UpdateAccountBasicInformation} object builder
     */
    public UpdateAccountBasicInformation setAddress( String address ) {
        this.address = address;
        return this;
    }

    /**
     * Agreements which has been set in the view.
     * One should not expect user agreements to be updated if {@link UpdateAccountBasicInformation#setAgreements} has
     * never been used in object building.
     *
     * @param agreements {@link Agreements} object with agreements' values set
     * @return {@link UpdateAccountBasicInformation} object builder
     */
    public UpdateAccountBasicInformation setAgreements( Agreements agreements ) {
        // If this is never called, agreements stays null and is not meant to be updated.
        this.agreements=agreements;
        return this;
    }

    /**
     * Attributes which has been set in the view.
     * Throws {@link IllegalArgumentException} if one of the attribute names equals, ignoring case,
     * one of the reserved key names.
     *
     * Key names such as: "email", "phone", "customId", "uuid", "firstName", "lastName", "displayName", "company", "address", "city", "province",
     *            "zipCode", "countryCode", "birthDate", "sex", "avatarUrl", "anonymous", "agreements", "attributes", "tags" are reserved keys.
     *
     * @param attributes {@link Attributes} attributes which are set in the view.
     * @return {@link UpdateAccountBasicInformation} object builder
     */
    public UpdateAccountBasicInformation setAttributes( Attributes attributes ) {
        // The key set comes from the Attributes properties map. A null attributes argument throws
        // NullPointerException.
        Set< String > keySet = attributes.getProperties().keySet();

        // Every key is checked against every reserved name, ignoring case. For example, "Email" or
        // "EMAIL" is rejected in the same way as "email".
        for (String reservedKey : reservedKeys)
            for (String userSetKey : keySet)
                if( userSetKey.equalsIgnoreCase( reservedKey ) )
                    throw new IllegalArgumentException( "Key name\"" + userSetKey + "\" is reserved key");

        // The map is stored by reference after the check, so keys added to it later are never
        // validated.
        this.attributes = attributes.getProperties();
        return this;
    }

    /**
     * Sets avatar URL, which was previously uploaded to the storage
     *
     * @param avatarUrl valid, server-side protocol footnoted URL
     * @return {@link UpdateAccountBasicInformation} object builder
     */
    public UpdateAccountBasicInformation setAvatarUrl( String avatarUrl ) {
        this.avatarUrl = avatarUrl;
        return this;
    }

    /**
     * Sets user birth date
     *
     * @param birthDate valid birth date of user account
     * @return {@link UpdateAccountBasicInformation} object builder
     */
    public UpdateAccountBasicInformation setBirthDate( String birthDate ) {
        this.birthDate = birthDate;
        return this;
    }

    /**
     * Sets user city name to pass with the object
     *
     * @param city User's city name
     * @return {@link UpdateAccountBasicInformation} object builder
     */
    public UpdateAccountBasicInformation setCity( String city ) {
        this.city = city;
        return this;
    }

    /**
     * Sets user's company name
     *
     * @param company Valid company name
     * @return {@link UpdateAccountBasicInformation} object builder
     */
    public UpdateAccountBasicInformation setCompany( String company ) {
        this.company = company;
        return this;
    }

    /**
     * Sets country as a 2-letter coded string
     *
     * @param countryCode ISO 3166-1 alpha-2 country code
     * @return {@link UpdateAccountBasicInformation} object builder
     */
    public UpdateAccountBasicInformation setCountryCode( String countryCode ) {
        this.countryCode = countryCode;
        return this;
    }


    /**
     * Sets displayed name for user.
     *
     * @param displayName Valid displayed name
     * @return {@link UpdateAccountBasicInformation} object builder
     */
    public UpdateAccountBasicInformation setDisplayName( String displayName ) {
        this.displayName = displayName;
        return this;
    }


    /**
     * Sets first name of the user account
     *
     * @param firstName Valid first name to attach to user account
     * @return {@link UpdateAccountBasicInformation} object builder
     */
    public UpdateAccountBasicInformation setFirstName( String firstName ) {
        this.firstName = firstName;
        return this;
    }

    /**
     * Sets last name of user account
     *
     * @param lastName Valid last name to attach to user account
     * @return {@link UpdateAccountBasicInformation} object builder
     */
    public UpdateAccountBasicInformation setLastName( String lastName ) {
        this.lastName = lastName;
        return this;
    }

    /**
     * Sets phone number for user account
     *
     * @param phone Valid phone number
     * @return {@link UpdateAccountBasicInformation} object builder
     */
    public UpdateAccountBasicInformation setPhoneNumber( String phone ) {
        this.phone = phone;
        return this;
    }


    /**
     * Sets province for the user account
     *
     * @param province Valid province name
     * @return {@link UpdateAccountBasicInformation} object builder
     */
    public UpdateAccountBasicInformation setProvince( String province ) {
        this.province = province;
        return this;
    }



    /**
     * Sets zip code for the address
     *
     * @param zipCode Valid ZIP code
     * @return {@link UpdateAccountBasicInformation} object builder
     */
    public UpdateAccountBasicInformation setZipCode( String zipCode ) {
        this.zipCode = zipCode;
        return this;
    }


}
