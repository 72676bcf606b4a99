/*
 * Immutable request body that pairs a phone number with a confirmation code, written under the
 * "phone" and "confirmationCode" keys.
 */
package com.ixlera.sdk.client.model.client;

import com.google.gson.annotations.SerializedName;

public class ConfirmPhoneRegistrationPayload {

    @SerializedName("phone")
    private final String phone;

    @SerializedName("confirmationCode")
    private final String confirmationCode;

    public ConfirmPhoneRegistrationPayload(String phone, String confirmationCode) {
        this.phone = phone;
        this.confirmationCode = confirmationCode;
    }
}
