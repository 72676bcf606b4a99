package com.ixlera.sdk.client.model;

import com.ixlera.sdk.client.model.client.Agreements;
import com.ixlera.sdk.client.model.client.Attributes;
import com.ixlera.sdk.core.types.model.Sex;

import java.util.Set;


/**
 * Class which embodies a set of user updatable fields of an {@link Client} class.
 * The data is sent to an API server in JSON format.
 * <p>
 * Please set only fields you want to be updated.
 */
@SuppressWarnings( "unused" )
public final class UpdateAccountInformation extends AccountInformation {

    /**
     * Sets sex for a user.
     * Remember that if using this method you'll have to cast from string.
     * <p>
     * One need to pass string with "female" or "male" value.
     *
     * @param sex string value, casted from {@link Sex}
     * @return {@link UpdateAccountInformation} object builder
     */
    public UpdateAccountInformation setSex( String sex ) {
        this.sex = sex;
        return this;
    }

    /**
     * Sets sex for a user using {@link Sex} enum
     *
     * @param sex {@link Sex} enum value
     * @return {@link UpdateAccountInformation} object builder
     */
    public UpdateAccountInformation setSex( Sex sex ) {
        // A null enum throws NullPointerException. Use the String overload to set null.
        this.sex = sex.getSex();
        return this;
    }

    /**
     * Sets user address.
     *
     * @param address User's biggest part of an address
     * @return {@link UpdateAccountInformation} object builder
     */
    public UpdateAccountInformation setAddress( String address ) {
        this.address = address;
        return this;
    }

    /**
     * Agreements which has been set in the view.
     * One should not expect user agreements to be updated if {@link UpdateAccountInformation#setAgreements} has
     * never been used in object building.
     *
     * @param agreements {@link Agreements} object with agreements' values set
     * @return {@link UpdateAccountInformation} object builder
     */
    public UpdateAccountInformation setAgreements( Agreements agreements ) {
        this.agreements = agreements;
        return this;
    }

    /**
     * Flag indicating if user is anonymous
     *
     * @param anonymous {@code true} if anonymous, {@code false} otherwise
     * @return {@link UpdateAccountInformation} object builder
     */
    public UpdateAccountInformation setAnonymous( Boolean anonymous ) {
        // This is boxed, so passing null clears the intent to change the anonymous flag.
        this.anonymous = anonymous;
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
     * @return {@link UpdateAccountInformation} object builder
     */
    public UpdateAccountInformation setAttributes( Attributes attributes ) {

        // A null attributes argument throws NullPointerException before any check runs.
        Set< String > keySet = attributes.getProperties().keySet();

        // This uses the parent's reserved list, and the match ignores case. For example, a key
        // "Tags" is rejected.
        for (String reservedKey : AccountInformation.reservedKeys)
            for (String userSetKey : keySet)
                if( userSetKey.equalsIgnoreCase( reservedKey ) )
                    throw new IllegalArgumentException( "Key name\"" + userSetKey + "\" is reserved key");

        // The validated map is kept by reference, so later mutations of the Attributes bypass the
        // reserved-key check.
        this.attributes = attributes.getProperties();
        return this;
    }

    /**
     * Sets avatar URL, which was previously uploaded to the storage
     *
     * @param avatarUrl valid, server-side protocol footnoted URL
     * @return {@link UpdateAccountInformation} object builder
     */
    public UpdateAccountInformation setAvatarUrl( String avatarUrl ) {
        this.avatarUrl = avatarUrl;
        return this;
    }

    /**
     * Sets user birth date
     *
     * @param birthDate valid birth date of user account
     * @return {@link UpdateAccountInformation} object builder
     */
    public UpdateAccountInformation setBirthDate( String birthDate ) {
        this.birthDate = birthDate;
        return this;
    }

    /**
     * Sets user city name to pass with the object
     *
     * @param city User's city name
     * @return {@link UpdateAccountInformation} object builder
     */
    public UpdateAccountInformation setCity( String city ) {
        this.city = city;
        return this;
    }

    /**
     * Sets user's company name
     *
     * @param company Valid company name
     * @return {@link UpdateAccountInformation} object builder
     */
    public UpdateAccountInformation setCompany( String company ) {
        this.company = company;
        return this;
    }

    /**
     * Sets country as a 2-letter coded string
     *
     * @param countryCode ISO 3166-1 alpha-2 country code
     * @return {@link UpdateAccountInformation} object builder
     */
    public UpdateAccountInformation setCountryCode( String countryCode ) {
        this.countryCode = countryCode;
        return this;
    }

    /**
     * Sets custom id for the user account, overwriting currently
     * assigned one.
     *
     * @param customId Valid Custom ID
     * @return {@link UpdateAccountInformation} object builder
     */
    public UpdateAccountInformation setCustomId( String customId ) {
        // A non-null value replaces the custom id currently assigned on the server.
        this.customId = customId;
        return this;
    }

    /**
     * Sets displayed name for user.
     *
     * @param displayName Valid displayed name
     * @return {@link UpdateAccountInformation} object builder
     */
    public UpdateAccountInformation setDisplayName( String displayName ) {
        this.displayName = displayName;
        return this;
    }

    /**
     * Sets user's email address.
     *
     * @param email Valid email address
     * @return {@link UpdateAccountInformation} object builder
     */
    public UpdateAccountInformation setEmail( String email ) {
        this.email = email;
        return this;
    }

    /**
     * Sets first name of a user account
     *
     * @param firstName Valid first name to attach to user account
     * @return {@link UpdateAccountInformation} object builder
     */
    public UpdateAccountInformation setFirstName( String firstName ) {
        this.firstName = firstName;
        return this;
    }

    /**
     * Sets last name of user account
     *
     * @param lastName Valid last name to attach to user account
     * @return {@link UpdateAccountInformation} object builder
     */
    public UpdateAccountInformation setLastName( String lastName ) {
        this.lastName = lastName;
        return this;
    }

    /**
     * Sets phone number for user account
     *
     * @param phone Valid phone number
     * @return {@link UpdateAccountInformation} object builder
     */
    public UpdateAccountInformation setPhoneNumber( String phone ) {
        this.phone = phone;
        return this;
    }

    /**
     * Sets province for the user account
     *
     * @param province Valid province name
     * @return {@link UpdateAccountInformation} object builder
     */
    public UpdateAccountInformation setProvince( String province ) {
        this.province = province;
        return this;
    }

    /**
     * Overrides current uuid of a user
     *
     * @param uuid UUID to override current one, at your own risk!
     * @return {@link UpdateAccountInformation} object builder
     */
    public UpdateAccountInformation setUuid( String uuid ) {
        // This replaces the client's uuid on the server when it is sent. Leave it null to keep the
        // current one.
        this.uuid = uuid;
        return this;
    }

    /**
     * Sets zip code for the address
     *
     * @param zipCode Valid ZIP code
     * @return {@link UpdateAccountInformation} object builder
     */
    public UpdateAccountInformation setZipCode( String zipCode ) {
        this.zipCode = zipCode;
        return this;
    }
}
