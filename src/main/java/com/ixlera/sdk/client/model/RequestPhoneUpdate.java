package com.ixlera.sdk.client.model;

import com.google.gson.annotations.SerializedName;

/**
 * Used only in combination with {@link Client#confirmPhoneUpdate(String, String, Boolean)} this one requires a phone number
 * to be filled.
 *
 *
 * &lt;pre&gt; &lt;code data-codeblock='1' data-numlines='true' data-complete="true"&gt;
 *     Client.requestPhoneUpdate("PHONE_NUMBER");
 * &lt;/code&gt; &lt;/pre&gt;
 */
public final class RequestPhoneUpdate {
    /**
     * The JSON names phone and deviceId form the request contract.
     */
    @SerializedName( "phone" )
    private final String phone;
    @SerializedName( "deviceId" )
    private final String deviceId;

    /**
     * Instantiates RequestPhoneUpdate class.
     *
     * @param phone Valid phone number of a client to be verified using {@link Client#confirmPhoneUpdate(String, String, Boolean)}
     * @param deviceId Client's device id
     */
    public RequestPhoneUpdate(String phone, String deviceId) {
        // Both fields are final and have no getters. The object is only serialized.
        this.phone = phone;
        this.deviceId = deviceId;
    }
}
