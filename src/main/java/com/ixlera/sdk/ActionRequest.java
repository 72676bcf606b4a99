/*
 * Gson request body holding a single action string, serialized under the JSON key action.
 */
package com.ixlera.sdk;

import com.google.gson.annotations.SerializedName;

public class ActionRequest {
    @SerializedName("action")
    private final String action;

    public ActionRequest(String action) {
        this.action = action;
    }
}
