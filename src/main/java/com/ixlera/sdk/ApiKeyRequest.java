/*
 * Request body holding one API key, which Gson writes under the JSON name apiKey.
 */
package com.ixlera.sdk;

import com.google.gson.annotations.SerializedName;
import okhttp3.Request;

public class ApiKeyRequest {

    @SerializedName("apiKey")
    private final String apiKey;

    public ApiKeyRequest(String apiKey) {
        this.apiKey = apiKey;
    }
}
