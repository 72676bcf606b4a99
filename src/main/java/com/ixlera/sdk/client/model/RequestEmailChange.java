package com.ixlera.sdk.client.model;

import com.google.gson.annotations.SerializedName;

/**
 * Body of a request to change the e-mail address of a password account.
 */
public final class RequestEmailChange {

    @SerializedName("apiKey")
    private final String apiKey;
    @SerializedName("password")
    private final String password;
    @SerializedName("uuid")
    private final String uuid;
    @SerializedName("email")
    private final String email;

    public RequestEmailChange(String apiKey, String password, String uuid, String email) {
        this.apiKey = apiKey;
        this.password = password;
        this.uuid = uuid;
        this.email = email;
    }
}
