/*
 * Request body type with a single field, which Gson writes as apiKey.
 */
package com.ixlera.sdk.core.net.api.model.payload;

import com.google.gson.annotations.SerializedName;


public final class SignInProfilePayload {

    @SerializedName("apiKey")
    private String apiKey;
}
