package com.ixlera.sdk.core.persistence;

import androidx.annotation.NonNull;

import com.ixlera.sdk.core.types.model.Token;

public interface IAuthAccountManager {
    /**
     * Saves a new {@link Token}.
     * @param accessToken new access token
     * @param expireIn {@link Token} expiration time
     * @param refreshToken refresh token
     */
    void saveToken(String accessToken, long expireIn, String refreshToken, String userGuid, String sessionUuid, String tokenType);

    /**
     * @return the current {@link Token} or <code>null</code> if none found yet.
     */
    Token getToken();

    /**
     * @param token the {@link Token} to store.
     */
    void setToken(Token token);


    /**
     * @return the current raw authorization {@link Token} or <code>null</code> if none found yet.
     */
    String getRawToken();

    /**
     * @param rawToken the raw {@link Token} to store.
     */
    void setRawToken(@NonNull String rawToken);

    /**
     * @return boolean indicating if stored {@link Token} is client's and not expired
     */
    boolean isClientToken();

    /**
     * @return boolean indicating if stored {@link Token} comes from simple auth and is not expired
     */
    boolean isSimpleAuthToken();

    /**
     * @return boolean indicating if stored {@link Token} is client's
     */
    boolean hasClientToken();

    /**
     * Clear saved {@link Token}
     */
    void clearToken();

    /**
     * @return boolean indicating if stored {@link Token} is expired
     */
    boolean isTokenExpired();


    /**
     * @return boolean indicating if stored {@link Token} is due for refresh
     */
    boolean isTokenRefreshRequired();
}
