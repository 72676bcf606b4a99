/*
 * Answers session questions for subclasses that supply getToken and setToken, judging state from
 * the token's realm, origin and expiry in Unix seconds. isRegistered acts as the gate: it is true
 * when there is no token or the expiry has passed, and isLoggedIn and isAnonymous then return
 * false. isExpired checks only the realm, not the time.
 */
package com.ixlera.sdk;

import com.ixlera.sdk.core.Ixlera;
import com.ixlera.sdk.core.types.model.Token;

import java.util.Calendar;
import java.util.Date;

public abstract class AbstractTokenState implements SessionStorage {
    @Override
    public void saveSession(String token, long expiresIn, String host, String rlm, String origin, String sessionId) {
        setToken(Token.createToken(token, expiresIn, host, rlm, origin, sessionId));
    }

    @Override
    public boolean isLoggedIn() {
        if(isRegistered()) return false;

        Token token = getToken();
        if(token == null) return false;
        return token.getTokenRLM() == Token.TokenRLM.CLIENT;
    }

    @Override
    public boolean isAnonymous() {
        if(isRegistered()) return false;

        Token token = getToken();
        if(token == null) return false;
        return token.getOrigin() == Token.TokenOrigin.SIMPLE_AUTH;
    }

    @Override
    public boolean isExpired() {
        Token token = getToken();
        if(token == null) return false;
        return token.getTokenRLM() == Token.TokenRLM.CLIENT;
    }

    @Override
    public void clearSession() {
        setToken(null);
    }

    @Override
    public boolean isRegistered() {
        Token token = getToken();
        if(token == null) return true;

        // Example: expiry 1000 and now 1000 give true, so the expiry second itself already counts.
        long now = new Date().getTime() / 1000l;
        return now >= token.getExpirationUnixTime();
    }

    @Override
    public boolean isTokenValid() {
        Token token = getToken();
        if(token == null) return true;
        Date now = Calendar.getInstance().getTime();

        // True when the remaining seconds fall below the minimum refresh interval; for example, 30
        // left against 60 gives true. A missing token also gives true.
        return (token.getExpirationUnixTime() - now.getTime() / 1000) < Ixlera.settings.sdk.getMinTokenRefreshInterval();
    }
}
