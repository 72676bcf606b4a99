/*
 * Holds the JSON request body for signing in with a Facebook token. The constructor copies the
 * token, API key, uuid and device id, plus the agreements and attribute map when given, and Gson
 * writes each field under its SerializedName key.
 */
package com.ixlera.sdk.core.net.api.model.payload;

import com.google.gson.annotations.SerializedName;

import com.ixlera.sdk.client.model.client.Agreements;
import com.ixlera.sdk.client.model.client.Attributes;

import java.util.HashMap;

@SuppressWarnings("unused")
public final class AuthFacebookPayload {

    @SerializedName("facebookToken")
    private final String facebookToken;

    @SerializedName("apiKey")
    private final String apiKey;

    @SerializedName("uuid")
    private final String uuid;

    @SerializedName("deviceId")
    private final String deviceId;

    @SerializedName("agreements")
    private Agreements agreements;

    @SerializedName("attributes")
    private HashMap<String, Object> attributes;

    public AuthFacebookPayload(String facebookToken, String apiKey, String uuid, String deviceId, Agreements agreements, Attributes attributes) {
        this.facebookToken = facebookToken;
        this.apiKey = apiKey;
        this.uuid = uuid;
        this.deviceId = deviceId;

        if (agreements != null) {
            this.agreements = agreements;
        }

        // Only the map from getProperties is kept, so attributes serialize as a flat JSON object;
        // a null argument leaves the field null, which Gson's default settings leave out of the
        // JSON.
        if (attributes != null) {
            this.attributes = attributes.getProperties();
        }
    }
}
