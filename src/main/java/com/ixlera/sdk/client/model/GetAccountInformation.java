package com.ixlera.sdk.client.model;

import com.google.gson.annotations.SerializedName;
import com.ixlera.sdk.client.model.client.Agreements;
import com.ixlera.sdk.core.types.model.Sex;

import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Response from API including information about current client.
 */
public final class GetAccountInformation extends AccountInformation implements Serializable {
    /**
     * This is a primitive long, so an id missing from the response reads as 0, not null.
     */
    @SerializedName( "clientId" )
    private long clientId;
    /**
     * This is a deprecated Date field that Gson fills using its configured date format.
     */
    @Deprecated
    @SerializedName( "lastActivityDate" )
    private Date lastActivityDate;

    /**
     * Returns address.
     *
     * @return Address.
     */
    public String getAddress() {
        // Every getter returns the inherited field directly, and any field absent from the
        // response is null.
        return address;
    }

    /**
     * Returns agreements.
     *
     * @return Agreements.
     */
    public Agreements getAgreements() {
        return agreements;
    }

    /**
     * Returns if account is anonymous.
     *
     * @return Anonymous.
     */
    public Boolean getAnonymous() {
        return anonymous;
    }

    /**
     * Returns attributes
     *
     * @return Attributes.
     */
    public HashMap< String, Object > getAttributes() {
        // The mutable map itself is returned, so changes the caller makes alter this object.
        return attributes;
    }

    /**
     * Returns avatar url.
     *
     * @return Avatar url.
     */
    public String getAvatarUrl() {
        return avatarUrl;
    }

    /**
     * Returns birth date.
     *
     * @return Birth date.
     */
    public String getBirthDate() {
        return birthDate;
    }

    /**
     * Returns city.
     *
     * @return City
     */
    public String getCity() {
        return city;
    }

    /**
     * Returns client id
     * @return Client id
     */
    public long getClientId() {
        return clientId;
    }

    /**
     * Returns company.
     *
     * @return Company
     */
    public String getCompany() {
        return company;
    }

    /**
     * Get country code.
     *
     * @return Country code.
     */
    public String getCountryCode() {
        return countryCode;
    }

    /**
     * Returns custom ID.
     *
     * @return Custom id.
     */
    public String getCustomId() {
        return customId;
    }

    /**
     * Returns display name.
     *
     * @return Display name.
     */
    public String getDisplayName() {
        return displayName;
    }

    /**
     * Returns email.
     *
     * @return Email.
     */
    public String getEmail() {
        return email;
    }

    /**
     * Returns first name.
     *
     * @return First name.
     */
    public String getFirstName() {
        return firstName;
    }

    /**
     * Returns date of last activity.
     *
     * @return Last activity date.
     */
    @Deprecated
    public Date getLastActivityDate() {
        return lastActivityDate;
    }

    /**
     * Returns last name.
     *
     * @return Last name.
     */
    public String getLastName() {
        return lastName;
    }

    /**
     * Returns phone number.
     *
     * @return Phone number.
     */
    public String getPhone() {
        return phone;
    }

    /**
     * Returns province.
     *
     * @return Province.
     */
    public String getProvince() {
        return province;
    }

    /**
     * Returns sex
     *
     * @return Sex.
     */
    public Sex getSex() {
        // The stored string is converted on every call. How unknown or null values are handled is
        // up to Sex.getSex.
        return Sex.getSex( sex );
    }

    /**
     * Returns list of tags.
     *
     * @return List of tags' names.
     */
    public List<String> getTags() {
        // The list itself is returned, not a copy.
        return tags;
    }

    /**
     * Returns uuid.
     *
     * @return Uuid.
     */
    public String getUuid() {
        return uuid;
    }

    /**
     * Returns zip code.
     *
     * @return Zip code.
     */
    public String getZipCode() {
        return zipCode;
    }
}
