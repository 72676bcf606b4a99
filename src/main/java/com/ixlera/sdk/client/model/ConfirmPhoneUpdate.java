package com.ixlera.sdk.client.model;

import com.google.gson.annotations.SerializedName;

/**
 * Set to confirm a change of a phone number.
 * Use in combination with {@link Client#requestPhoneUpdate(String)}
 *
 *
 * &lt;pre&gt; &lt;code data-codeblock='1' data-numlines='true' data-complete="true"&gt;
 *     Client.confirmPhoneUpdate("PHONE_NUMBER", "test code", false);
 * &lt;/code&gt; &lt;/pre&gt;
 */
public final class ConfirmPhoneUpdate {
    /**
     * The serialized names phone, confirmationCode, deviceId and smsAgreement form the request
     * contract.
     */
    @SerializedName( "phone" )
    private final String phone;
    @SerializedName( "confirmationCode" )
    private final String confirmationCode;
    @SerializedName( "deviceId" )
    private final String deviceId;
    /**
     * This is a boxed Boolean, so null is allowed and means no agreement value was given.
     */
    @SerializedName( "smsAgreement" )
    private final Boolean smsAgreement;

    /**
     * Instantiates ConfirmPhoneUpdate class.
     *
     * @param phone Valid phone number of the client, requested using {@link Client#requestPhoneUpdate(String)}
     * @param confirmationCode confirmation code passed via SMS
     * @param deviceId Android Id / device id
     * @param smsAgreement customer's agreement about sending marketing content to the phone number
     */
    public ConfirmPhoneUpdate(String phone, String confirmationCode, String deviceId, Boolean smsAgreement) {
        // All fields are final and have no getters. The object is an immutable request body.
        this.phone = phone;
        this.confirmationCode = confirmationCode;
        this.deviceId = deviceId;
        this.smsAgreement = smsAgreement;
    }
}
