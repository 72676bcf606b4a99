/*
 * Contract for getting and setting a session Token and a separate refresh token.
 */
package com.ixlera.sdk;

import com.ixlera.sdk.core.types.model.Token;

public interface TokenStorage {

    Token getToken();

    void setToken(Token session);

    String getRefreshToken();

    void setRefreshToken(String refreshToken);
}
