package com.ixlera.sdk.client.model;

import com.google.gson.annotations.SerializedName;

/**
 * Body of a request to change the e-mail address of a Facebook account.
 */
public final class RequestFacebookEmailChange {

    @SerializedName("apiKey")
    private final String apiKey;
    @SerializedName("email")
    private final String email;
    @SerializedName("uuid")
    private final String uuid;

    public RequestFacebookEmailChange(String apiKey, String email, String uuid) {
        this.apiKey = apiKey;
        this.email = email;
        this.uuid = uuid;
    }
}
