/*
 * Read-only holder that Gson fills from a sign-in response: the JSON keys clientId, customId,
 * origin, realm, token and expiration map to fields, with token landing in authToken.
 */
package com.ixlera.sdk.core.net.api.model.response;

import com.google.gson.annotations.SerializedName;

public class SignInResponse {

    @SerializedName("clientId")
    private String clientId;

    @SerializedName("customId")
    private String customId;

    @SerializedName("origin")
    private String origin;

    @SerializedName("realm")
    private String realm;

    @SerializedName("token")
    private String authToken;

    /**
     * Stays 0 when the expiration key is absent, because Gson leaves a missing primitive at its
     * default.
     */
    @SerializedName("expiration")
    private long expirationTime;

    public String getAuthToken() {
        return authToken;
    }

    public String getClientId() {
        return clientId;
    }

    public String getCustomId() {
        return customId;
    }

    public long getExpirationTime() {
        return expirationTime;
    }

    public String getOrigin() {
        return origin;
    }

    public String getRealm() {
        return realm;
    }
}
