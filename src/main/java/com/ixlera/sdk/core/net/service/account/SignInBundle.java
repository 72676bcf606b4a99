/*
 * Mutable holder for the tokens and identifiers of one signed-in session, filled by update from a
 * sign-in response and read through the getters. Until update runs, the string fields are null and
 * expiresIn is 0.
 */
package com.ixlera.sdk.core.net.service.account;

import androidx.annotation.NonNull;

public class SignInBundle {

    //region FIELDS -------------------------------------------------------------------------------

    private String accessToken;
    /**
     * Copied as-is from the response; the value is not converted or offset here.
     */
    private long expiresIn;
    private String refreshToken;
    private String userId;
    private String sessionId;
    private String tokenType;

    //endregion

    public SignInBundle update(@NonNull String token,
                               @NonNull long expiresIn,
                               @NonNull String refreshToken,
                               @NonNull String userId,
                               String sessionId,
                               String tokenType) {
        // Overwrites all six fields in one call and returns this same instance. This lets the
        // sign-in services fill the bundle and emit it from a single mapping function.
        this.accessToken = token;
        this.expiresIn = expiresIn;
        this.refreshToken = refreshToken;
        this.userId = userId;
        this.sessionId = sessionId;
        this.tokenType = tokenType;
        return this;
    }

    // region GETTERS -----------------------------------------------------------------------------

    public String getTokenType() {
        return tokenType;
    }

    public String getSessionId() {
        return sessionId;
    }

    @NonNull
    public long getExpiresIn() {
        return expiresIn;
    }

    @NonNull
    public String getAccessToken() {
        return accessToken;
    }

    @NonNull
    public String getUserId() {
        return userId;
    }

    @NonNull
    public String getRefreshToken() {
        return refreshToken;
    }

    // endregion

}
