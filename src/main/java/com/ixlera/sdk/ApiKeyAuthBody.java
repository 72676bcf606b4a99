/*
 * Immutable Gson body for API-key sign-in, serialized as apiKey, uuid and deviceId. apiKey and
 * uuid are marked non-null, while deviceId may be null.
 */
package com.ixlera.sdk;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

public final class ApiKeyAuthBody {
    @SerializedName("apiKey")
    private final String apiKey;

    @SerializedName("uuid")
    private final String uuid;

    @SerializedName("deviceId")
    private final String deviceId;

    public ApiKeyAuthBody(@NonNull String apiKey, @NonNull String uuid, String deviceId) {
        this.apiKey = apiKey;
        this.uuid = uuid;
        this.deviceId = deviceId;
    }
}
