/*
 * Builds a client profile through chained setters that write the inherited fields and return the
 * same instance. setSex accepts either a raw string or a Sex value reduced to its string form.
 * setAttributes checks custom attribute keys against the reserved field names before it stores
 * them, so no free-form key can share a name with a built-in profile field. Getters exist only for
 * customId, email and uuid.
 */
package com.ixlera.sdk.client.model.simpleAuth;

import com.ixlera.sdk.client.model.client.Agreements;
import com.ixlera.sdk.client.model.client.Attributes;
import com.ixlera.sdk.core.types.model.Sex;

import java.util.List;
import java.util.Set;


public class ClientData extends ClientDataInformation {

    public ClientData setSex(String sex) {
        this.sex = sex;
        return this;
    }

    /**
     * Stores the string from sex.getSex() rather than the enum, because the field is a String; a
     * null argument throws NullPointerException on that call.
     */
    public ClientData setSex(Sex sex) {
        this.sex = sex.getSex();
        return this;
    }

    public String getCustomId() {
        return customId;
    }

    public String getEmail() {
        return email;
    }

    public String getUuid() {
        return uuid;
    }

    public ClientData setAddress(String address) {
        this.address = address;
        return this;
    }

    public ClientData setAgreements(Agreements agreements) {
        this.agreements = agreements;
        return this;
    }

    /**
     * Compares every attribute key with every reserved name, ignoring case, so "Email" or "TAGS"
     * throws IllegalArgumentException. The check runs before the assignment, so a rejected call
     * leaves the previously stored attributes in place.
     */
    public ClientData setAttributes(Attributes attributes) {
        Set<String> attributesKeys = attributes.getProperties().keySet();
        String[] reservedKeys = RESERVED_KEYS;
        for (String reservedKey : reservedKeys) {
            for (String attributesKey : attributesKeys) {
                if (attributesKey.equalsIgnoreCase(reservedKey)) {
                    throw new IllegalArgumentException("Key name\"" + attributesKey + "\" is reserved key");
                }
            }
        }
        // Keeps the property map from getProperties, not the Attributes object, matching the
        // HashMap type of the inherited field.
        this.attributes = attributes.getProperties();
        return this;
    }

    public ClientData setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
        return this;
    }

    public ClientData setBirthDate(String birthDate) {
        this.birthDate = birthDate;
        return this;
    }

    public ClientData setCity(String city) {
        this.city = city;
        return this;
    }

    public ClientData setCompany(String company) {
        this.company = company;
        return this;
    }

    public ClientData setCountryCode(String countryCode) {
        this.countryCode = countryCode;
        return this;
    }

    public ClientData setCustomId(String customId) {
        this.customId = customId;
        return this;
    }

    public ClientData setDisplayName(String displayName) {
        this.displayName = displayName;
        return this;
    }

    public ClientData setEmail(String email) {
        this.email = email;
        return this;
    }

    public ClientData setFirstName(String firstName) {
        this.firstName = firstName;
        return this;
    }

    public ClientData setLastName(String lastName) {
        this.lastName = lastName;
        return this;
    }

    /**
     * The method name says "PhoneNumber", but the value goes into the phone field, which is
     * serialized as "phone".
     */
    public ClientData setPhoneNumber(String phone) {
        this.phone = phone;
        return this;
    }

    public ClientData setProvince(String province) {
        this.province = province;
        return this;
    }

    public ClientData setTags(List<String> tags) {
        this.tags = tags;
        return this;
    }

    public ClientData setUuid(String uuid) {
        this.uuid = uuid;
        return this;
    }

    public ClientData setZipCode(String zipCode) {
        this.zipCode = zipCode;
        return this;
    }
}
