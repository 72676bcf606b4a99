package com.ixlera.sdk.client.model;

import com.google.gson.annotations.SerializedName;

/**
 * Body of a request that confirms an activation PIN.
 */
public final class ClientPinConfirmationPayload {

    @SerializedName("verificationId")
    private final String verificationId;
    @SerializedName("pin")
    private final String pin;
    @SerializedName("type")
    private final String type;
    @SerializedName("channel")
    private final String channel;

    public ClientPinConfirmationPayload(String verificationId, String pin, String type, String channel) {
        this.verificationId = verificationId;
        this.pin = pin;
        this.type = type;
        this.channel = channel;
    }
}
