/*
 * Request body for signing out, wrapping one string that Gson serializes under the action key.
 */
package com.ixlera.sdk.core.net.api.model.payload;

import com.google.gson.annotations.SerializedName;


public class SignOutPayload {

    @SerializedName("action")
    private final String action;

    public SignOutPayload(String action) {
        this.action = action;
    }
}
