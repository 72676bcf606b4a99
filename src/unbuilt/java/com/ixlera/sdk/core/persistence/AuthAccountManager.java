/*
 * Derives token checks from the stored Token and leaves storage to subclasses through getToken and
 * setToken. saveToken builds a Token and passes it to setToken, and clearToken stores null. Every
 * check reads getToken afresh and treats a null token as expired and due for refresh. Times are
 * compared in whole seconds since the epoch.
 */
package com.ixlera.sdk.core.persistence;

import com.ixlera.sdk.core.Ixlera;
import com.ixlera.sdk.core.types.model.Token;

import java.util.Calendar;
import java.util.Date;

public abstract class AuthAccountManager implements IAuthAccountManager {

    @Override
    public void saveToken(final String accessToken,
                          final long expireIn,
                          final String refreshToken,
                          final String userGuid,
                          final String sessionUuid,
                          final String tokenType) {
        setToken(Token.createToken(
                accessToken,
                expireIn,
                refreshToken,
                userGuid,
                sessionUuid,
                tokenType
        ));
    }

    @Override
    public boolean isClientToken() {
        // Expiry is checked first, so an expired client token counts as not a client token;
        // hasClientToken skips this check.
        if (isTokenExpired()) {
            return false;
        }
        Token token = getToken();
        if (token == null) {
            return false;
        }
        return token.getTokenRLM() == Token.TokenRLM.CLIENT;
    }

    @Override
    public boolean isSimpleAuthToken() {
        if (isTokenExpired()) {
            return false;
        }
        Token token = getToken();
        if (token == null) {
            return false;
        }
        return token.getOrigin() == Token.TokenOrigin.SIMPLE_AUTH;
    }

    @Override
    public boolean hasClientToken() {
        Token token = getToken();
        if (token == null) {
            return false;
        }
        return token.getTokenRLM() == Token.TokenRLM.CLIENT;
    }

    @Override
    public void clearToken() {
        setToken(null);
    }

    @Override
    public boolean isTokenExpired() {
        Token token = getToken();
        if (token == null) {
            return true;
        }
        // The current time in milliseconds is divided by 1000. For example, with an expiration of
        // 1000 and a current time of 1000 the result is true, because equality counts as expired.
        long currentTime = new Date().getTime() / 1000L;
        return currentTime >= token.getExpirationUnixTime();
    }

    @Override
    public boolean isTokenRefreshRequired() {
        Token token = getToken();
        if (token == null) {
            return true;
        }

        Calendar c = Calendar.getInstance();
        long currentTime = c.getTime().getTime() / 1000L;
        // Example: an expiration of 1300, a current time of 1000 and a minimum interval of 600
        // leave 300, and 300 < 600, so a refresh is required. An already expired token gives a
        // negative remainder and so returns true whenever the minimum is positive.
        return token.getExpirationUnixTime() - currentTime < Ixlera.settings.sdk.getMinTokenRefreshInterval();
    }
}
