/*
 * Request body holding only the API key, which Gson writes as a single apiKey field.
 */
package com.ixlera.sdk.core.net.api.model.payload;

import com.google.gson.annotations.SerializedName;


public class RefreshTokenWithApiKeyPayload {

    @SerializedName("apiKey")
    private final String apiKey;

    public RefreshTokenWithApiKeyPayload(String apiKey) {
        this.apiKey = apiKey;
    }
}
