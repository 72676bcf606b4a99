/*
 * Request body for an anonymous sign-in. The API key and uuid are marked non-null, while deviceId
 * is not and may be passed as null.
 */
package com.ixlera.sdk.core.net.api.model.payload;

import com.google.gson.annotations.SerializedName;

import androidx.annotation.NonNull;


@SuppressWarnings("unused")
public final class SignInAnonymousPayload {

    @SerializedName("apiKey")
    private final String apiKey;

    @SerializedName("uuid")
    private final String uuid;

    @SerializedName("deviceId")
    private final String deviceId;

    public SignInAnonymousPayload(@NonNull String apiKey, @NonNull String uuid, String deviceId) {
        this.apiKey = apiKey;
        this.uuid = uuid;
        this.deviceId = deviceId;
    }
}
