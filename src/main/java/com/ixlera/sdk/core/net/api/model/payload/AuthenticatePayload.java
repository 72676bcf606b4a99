/*
 * Builds a general authentication request body that names an identity provider and carries
 * whichever credentials that provider needs: a provider token, an email and password, or a custom
 * id. The constructor always fills the four required fields and fills each optional one only when
 * its argument is non-null. Gson then writes each field under its SerializedName key.
 */
package com.ixlera.sdk.core.net.api.model.payload;

import com.google.gson.annotations.SerializedName;

import androidx.annotation.NonNull;

import com.ixlera.sdk.client.model.client.Agreements;
import com.ixlera.sdk.client.model.client.Attributes;

import java.util.HashMap;

@SuppressWarnings("unused")
public class AuthenticatePayload {

    /**
     * Serialized as identityProvider, not provider; token and authId below are likewise renamed to
     * identityProviderToken and customId.
     */
    @SerializedName("identityProvider")
    private final String provider;

    @SerializedName("apiKey")
    private final String apiKey;

    @SerializedName("uuid")
    private final String uuid;

    @SerializedName("deviceId")
    private final String deviceId;

    @SerializedName("identityProviderToken")
    private String token;

    @SerializedName("email")
    private String email;

    @SerializedName("password")
    private String password;

    @SerializedName("customId")
    private String authId;

    @SerializedName("agreements")
    private Agreements agreements;

    @SerializedName("attributes")
    private HashMap<String, Object> attributes;

    public AuthenticatePayload(@NonNull String provider, @NonNull String apiKey, @NonNull String uuid, @NonNull String deviceId, String token, String email, String password, Agreements agreements, Attributes attributes, String authId) {
        this.provider = provider;
        this.apiKey = apiKey;
        this.uuid = uuid;
        this.deviceId = deviceId;

        // Each optional field stays null when its argument is null, and with Gson's default
        // settings a null field is left out of the JSON entirely.
        if (token != null) {
            this.token = token;
        }
        if (email != null) {
            this.email = email;
        }
        if (password != null) {
            this.password = password;
        }
        if (authId != null) {
            this.authId = authId;
        }
        if (agreements != null) {
            this.agreements = agreements;
        }
        if (attributes != null) {
            this.attributes = attributes.getProperties();
        }
    }
}
