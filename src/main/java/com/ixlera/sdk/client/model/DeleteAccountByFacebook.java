package com.ixlera.sdk.client.model;

import com.google.gson.annotations.SerializedName;

/**
 * Body of a request to delete an account signed in with Facebook.
 */
public final class DeleteAccountByFacebook {

    @SerializedName("facebookToken")
    private final String facebookToken;
    @SerializedName("uuid")
    private final String uuid;
    @SerializedName("apiKey")
    private final String apiKey;

    public DeleteAccountByFacebook(String facebookToken, String uuid, String apiKey) {
        this.facebookToken = facebookToken;
        this.uuid = uuid;
        this.apiKey = apiKey;
    }
}
