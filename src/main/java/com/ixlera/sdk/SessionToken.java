/*
 * Mutable holder for a sign-in result: the auth token, expiration time, realm, origin, custom id
 * and client id. populate sets all six at once and returns this, so a new token can be filled and
 * handed on in a single expression, as SimpleAuthClient does when it maps a sign-in response.
 */
package com.ixlera.sdk;

import androidx.annotation.NonNull;

public class SessionToken {

    private long expirationTime;
    private String authToken;
    private String origin;
    private String realm;
    private String clientId;
    private String customId;

    public String getClientId() {
        return clientId;
    }

    public SessionToken populate(@NonNull String authToken, @NonNull long expirationTime, @NonNull String realm, @NonNull String origin, String customId, String clientId) {
        this.authToken = authToken;
        this.expirationTime = expirationTime;
        this.realm = realm;
        this.origin = origin;
        this.customId = customId;
        this.clientId = clientId;
        return this;
    }

    public String getCustomId() {
        return customId;
    }

    @NonNull
    public long getExpirationTime() {
        return expirationTime;
    }

    @NonNull
    public String getAuthToken() {
        return authToken;
    }

    @NonNull
    public String getOrigin() {
        return origin;
    }

    @NonNull
    public String getRealm() {
            return realm;
    }
}
