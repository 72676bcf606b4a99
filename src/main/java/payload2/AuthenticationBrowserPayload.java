/*
 * Wraps an authentication-browser event as an "authenticationBrowser" payload; toMap yields three
 * string entries in a fixed order: url, the support flag, and the redirect URI.
 */
package payload2;

import java.util.LinkedHashMap;

import kotlin.Pair;

import kotlin.collections.MapsKt;

public final class AuthenticationBrowserPayload implements Payload {
    public final boolean authenticationBrowserSupported;
    public final String redirectUri;
    public final String url;

    public AuthenticationBrowserPayload(String url, String redirectUri, boolean authenticationBrowserSupported) {
        this.url = url;
        this.authenticationBrowserSupported = authenticationBrowserSupported;
        this.redirectUri = redirectUri;
    }

    @Override
    public final LinkedHashMap toMap() {
        // String.valueOf turns the flag into "true" or "false", while url and redirectUri go in as
        // they are, so either can appear as a null value under its key.
        LinkedHashMap linkedMapOf = MapsKt.linkedMapOf(new Pair[]{
                new Pair("url", this.url),
                new Pair("isAuthenticationBrowserSupported", String.valueOf(this.authenticationBrowserSupported)),
                new Pair("authenticationBrowserRedirectUri", this.redirectUri)
        });
        return linkedMapOf;
    }

    @Override
    public final String getType() {
        return "authenticationBrowser";
    }
}
