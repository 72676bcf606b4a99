/*
 * Contract for holding the session token and API key and answering state queries about them:
 * logged in, anonymous, expired, registered or token-valid. saveSession records a token id
 * together with its expiry and related data.
 */
package com.ixlera.sdk;

import androidx.annotation.NonNull;

import com.ixlera.sdk.core.types.model.Token;

public interface SessionStorage  {

    void setToken(Token token);

    void saveSession(String tokenId, long expirationTime, String realm, String origin,
                     String apiSecret, String authData);

    Token getToken();

    void setApiKey(@NonNull String apiKey);

    boolean isLoggedIn();

    boolean isAnonymous();
    boolean isExpired();
    String getApiKey();

    void clearSession();

    boolean isRegistered();
    boolean isTokenValid();




}
