package com.ixlera.sdk.client.model;

import com.google.gson.annotations.SerializedName;

/**
 * Body of a request to delete an account signed in with OAuth.
 */
public final class DeleteAccountByOAuth {

    @SerializedName("accessToken")
    private final String accessToken;
    @SerializedName("uuid")
    private final String uuid;
    @SerializedName("apiKey")
    private final String apiKey;

    public DeleteAccountByOAuth(String accessToken, String uuid, String apiKey) {
        this.accessToken = accessToken;
        this.uuid = uuid;
        this.apiKey = apiKey;
    }
}
