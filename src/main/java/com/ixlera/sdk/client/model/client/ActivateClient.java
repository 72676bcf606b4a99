/*
 * Carries the single email value that Gson writes under the "email" key of an activation request
 * body.
 */
package com.ixlera.sdk.client.model.client;

import com.google.gson.annotations.SerializedName;

public class ActivateClient {

    @SerializedName("email")
    private final String email;

    public ActivateClient(String email) {
        this.email = email;
    }
}
