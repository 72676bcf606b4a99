package com.ixlera.sdk.client.model;

import com.google.gson.annotations.SerializedName;

/**
 * Body of a request for an activation PIN.
 */
public final class RequestPinBody {

    @SerializedName("phone")
    private final String phone;
    @SerializedName("type")
    private final String type;
    @SerializedName("channel")
    private final String channel;

    public RequestPinBody(String phone, String type, String channel) {
        this.phone = phone;
        this.type = type;
        this.channel = channel;
    }
}
