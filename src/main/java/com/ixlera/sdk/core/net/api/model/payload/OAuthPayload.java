/*
 * Carries an OAuth access token with the API key, uuid and device id as a sign-in request body,
 * plus an optional custom id, agreements and attribute map. Optional parts are set only when
 * non-null, so with Gson defaults their keys are absent rather than null.
 */
package com.ixlera.sdk.core.net.api.model.payload;

import com.google.gson.annotations.SerializedName;

import com.ixlera.sdk.client.model.client.Agreements;
import com.ixlera.sdk.client.model.client.Attributes;

import java.util.HashMap;

@SuppressWarnings("unused")
public final class OAuthPayload {

    @SerializedName("accessToken")
    private final String accessToken;

    @SerializedName("apiKey")
    private final String apiKey;

    @SerializedName("uuid")
    private final String uuid;

    @SerializedName("deviceId")
    private final String deviceId;

    @SerializedName("customId")
    private String authId;

    @SerializedName("agreements")
    private Agreements agreements;

    @SerializedName("attributes")
    private HashMap<String, Object> attributes;

    public OAuthPayload(String accessToken, String apiKey, String uuid, String deviceId, String authId, Agreements agreements, Attributes attributes) {
        this.accessToken = accessToken;
        this.apiKey = apiKey;
        this.uuid = uuid;
        this.deviceId = deviceId;

        if (authId != null) {
            this.authId = authId;
        }

        if (agreements != null) {
            this.agreements = agreements;
        }

        // Stores the Attributes' property map, so its entries become a nested JSON object under
        // attributes.
        if (attributes != null) {
            this.attributes = attributes.getProperties();
        }
    }
}
