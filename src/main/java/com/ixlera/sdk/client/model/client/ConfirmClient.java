/*
 * Wraps the token that Gson writes under the "token" key of a confirmation request body.
 */
package com.ixlera.sdk.client.model.client;

import com.google.gson.annotations.SerializedName;

public class ConfirmClient {

    @SerializedName("token")
    private final String token;

    public ConfirmClient(String token) {
        this.token = token;
    }
}
