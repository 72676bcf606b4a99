/*
 * Request body for email-and-password sign-in, carrying the API key, credentials, uuid and device
 * id. Gson writes each field under its annotated name, so the JSON has apiKey, password, uuid,
 * deviceId and email keys.
 */
package com.ixlera.sdk.core.net.api.model.payload;

import com.google.gson.annotations.SerializedName;

import androidx.annotation.NonNull;


@SuppressWarnings({"WeakerAccess", "unused"})
public final class SignInClientPayload {

    @SerializedName("apiKey")
    private final String apiKey;

    @SerializedName("password")
    private final String password;

    @SerializedName("uuid")
    private final String uuid;

    @SerializedName("deviceId")
    private final String deviceId;

    @SerializedName("email")
    private String email;

    public SignInClientPayload(@NonNull String apiKey, @NonNull String email, @NonNull String password, @NonNull String uuid, String deviceId) {
        this.apiKey = apiKey;
        this.password = password;
        this.uuid = uuid;
        this.deviceId = deviceId;
        this.email = email;
    }
}
