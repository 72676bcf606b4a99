/*
 * Builds the registration payload for a new client. Fluent setters fill the shared profile fields
 * from BaseClient plus a password and a device id, and Gson serializes the result. Two setters
 * validate before storing. setPhone rejects numbers that fail the phone pattern, and setAttributes
 * rejects any key equal, ignoring case, to a reserved profile key. Both throw
 * IllegalArgumentException and leave the object unchanged. setDeviceId and setUuid return void, so
 * they cannot sit inside a setter chain.
 */
package com.ixlera.sdk.client.model.client;

import com.google.gson.annotations.SerializedName;
import com.ixlera.sdk.core.types.model.Sex;

import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;


public final class RegisterClient extends BaseClient {

    /**
     * Return true if string is a valid phone number
     */
    private boolean isValidPhone(String phone) {
        // Accepts an optional leading plus followed by 6 to 20 digits and nothing else. For
        // example, "+48123456789" passes, while "123-456" (has a dash) and "12345" (only five
        // digits) fail. The pattern is compiled again on every call.
        Pattern pattern = Pattern.compile("^[+]?[0-9]{6,20}$");
        Matcher matcher = pattern.matcher(phone);
        // Because the pattern is anchored, the first match already spans the whole input, so the
        // equality test always agrees with find(). A null phone throws NullPointerException from
        // matcher().
        return matcher.find() && matcher.group().equals(phone);
    }

    @SerializedName("password")
    private String password;

    @SerializedName("deviceId")
    private String deviceId;

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public RegisterClient setAddress(String address) {
        this.address = address;
        return this;
    }

    public RegisterClient setAgreements(Agreements agreements) {
        this.agreements = agreements;
        return this;
    }

    public RegisterClient setAttributes(Attributes attributes) {
        // Each reserved key is compared with each attribute key, so the cost grows with both list
        // sizes. The first collision found stops the method before the field is assigned.
        final Set<String> keySet = attributes.getProperties().keySet();
        for (final String reservedKey : reservedKeys) {
            for (final String key : keySet) {
                if (key.equalsIgnoreCase(reservedKey)) {
                    throw new IllegalArgumentException("Key name\"" + key + "\" is reserved key");
                }
            }
        }
        this.attributes = attributes.getProperties();
        return this;
    }

    public RegisterClient setCity(String city) {
        this.city = city;
        return this;
    }

    public RegisterClient setCompany(String company) {
        this.company = company;
        return this;
    }

    public RegisterClient setCountryCode(String countryCode) {
        this.countryCode = countryCode;
        return this;
    }

    public RegisterClient setCustomId(String customId) {
        this.customId = customId;
        return this;
    }

    /**
     * Returns void, unlike most setters here, so it must be called as a separate statement rather
     * than chained.
     */
    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public RegisterClient setEmail(String email) {
        this.email = email;
        return this;
    }

    public RegisterClient setFirstName(String firstName) {
        this.firstName = firstName;
        return this;
    }

    public RegisterClient setLastName(String lastName) {
        this.lastName = lastName;
        return this;
    }

    public RegisterClient setPassword(String password) {
        this.password = password;
        return this;
    }

    public RegisterClient setPhone(String phone) {
        // A rejected number throws an exception with no message and does not touch the field, so
        // an earlier valid phone stays in place.
        if (!isValidPhone(phone)) {
            throw new IllegalArgumentException();
        } else {
            this.phone = phone;
        }

        return this;
    }

    public RegisterClient setProvince(String province) {
        this.province = province;
        return this;
    }

    /**
     * Stores the string from Sex.getSex() rather than the enum itself. A null sex throws
     * NullPointerException.
     */
    public RegisterClient setSex(Sex sex) {
        this.sex = sex.getSex();
        return this;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public RegisterClient setZipCode(String zipCode) {
        this.zipCode = zipCode;
        return this;
    }
}
