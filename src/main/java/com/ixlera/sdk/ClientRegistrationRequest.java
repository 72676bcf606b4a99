/*
 * Carries a client registration call as a Gson-mapped object, where each @SerializedName fixes the
 * JSON key. The four @NonNull identifiers are always set and final. The six optional inputs are
 * copied only when non-null. The Attributes object is flattened to its property map, so it
 * serializes as a plain JSON object.
 */
package com.ixlera.sdk;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.ixlera.sdk.client.model.client.Agreements;
import com.ixlera.sdk.client.model.client.Attributes;

import java.util.HashMap;

public class ClientRegistrationRequest {
    @SerializedName("identityProvider")
    private final String identityProvider;
    @SerializedName("apiKey")
    private final String apiKey;
    @SerializedName("uuid")
    private final String uuid;
    @SerializedName("deviceId")
    private final String deviceId;
    @SerializedName("identityProviderToken")
    private String identityProviderToken;
    @SerializedName("email")
    private String email;
    @SerializedName("password")
    private String password;
    @SerializedName("customId")
    private String customId;
    @SerializedName("agreements")
    private Agreements agreements;
    @SerializedName("attributes")
    private HashMap<String, Object> attributes;

    public ClientRegistrationRequest(@NonNull String identityProvider, @NonNull String apiKey, @NonNull String uuid, @NonNull String deviceId, String providerToken, String email, String password, Agreements agreements, Attributes attributes, String customId) {
        this.identityProvider = identityProvider;
        this.apiKey = apiKey;
        this.uuid = uuid;
        this.deviceId = deviceId;

        // Each guard only skips a null, so an omitted input leaves its field at the default null.
        // A Gson that does not serialize nulls then leaves that key out of the JSON.
        if(providerToken != null) {
            this.identityProviderToken = providerToken;
        }

        if(email != null) {
            this.email = email;
        }

        if(password != null) {
            this.password = password;
        }

        if(customId != null) {
            this.customId = customId;
        }

        if(agreements != null) {
            this.agreements = agreements;
        }

        if(attributes != null) {
            this.attributes = attributes.getProperties();
        }
    }
}
