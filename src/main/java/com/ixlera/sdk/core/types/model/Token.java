/*
 * Holds a login token and its metadata, built only through the static factories. Origin and realm
 * are kept as raw strings and turned into the nested enums on each read, so unknown strings come
 * back as null. The custom id can also be read again from the JWT payload, which parsePayload
 * decodes on demand without checking the signature.
 */
package com.ixlera.sdk.core.types.model;

import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

public class Token {

    private String signKey;
    private String rawJwt;
    private long expirationUnixTime;
    private String rlm;
    private String origin;
    private String customId;
    private String clientId;

    /**
     * Replaces a null origin with the UNKNOWN label. Neither factory assigns signKey, so
     * getSignKey returns null for tokens they build.
     */
    public static Token createToken(String rawJwt, long expirationUnixTime, String rlm, String origin, String customId,
                                    String clientId) {
        Token tokenObj = new Token();
        tokenObj.rawJwt = rawJwt;
        tokenObj.expirationUnixTime = expirationUnixTime;
        tokenObj.rlm = rlm;
        tokenObj.origin = origin != null ? origin : TokenOrigin.getOriginString(TokenOrigin.UNKNOWN);
        tokenObj.customId = customId;
        tokenObj.clientId = clientId;
        return tokenObj;
    }

    /**
     * Same as the six-argument factory except that clientId stays null.
     */
    public static Token createToken(String rawJwt, long expirationUnixTime, String rlm, String origin, String customId) {
        Token tokenObj = new Token();
        tokenObj.rawJwt = rawJwt;
        tokenObj.expirationUnixTime = expirationUnixTime;
        tokenObj.rlm = rlm;
        tokenObj.origin = origin != null ? origin : TokenOrigin.getOriginString(TokenOrigin.UNKNOWN);
        tokenObj.customId = customId;
        return tokenObj;
    }

    /**
     * Needs at least three dot-separated parts, or indexing throws ArrayIndexOutOfBoundsException.
     * Only the middle part is parsed; the payload is decoded as URL-safe Base64 and then read as
     * JSON.
     */
    private static JSONObject parsePayload(String rawJwt) throws JSONException {
        String[] bits = rawJwt.split("\\.");
        String header = bits[0];
        String payload = bits[1];
        String signature = bits[2];

        String decodedHeader = new String(Base64.decode(header, Base64.URL_SAFE));
        String decodedPayload = new String(Base64.decode(payload, Base64.URL_SAFE));

        return new JSONObject(decodedPayload);

    }

    public String getClientId() {
        return clientId;
    }

    public String getCustomId() {
        return customId;
    }

    public long getExpirationUnixTime() {
        return expirationUnixTime;
    }

    /**
     * Returns null when the stored string matches no TokenOrigin label.
     */
    public TokenOrigin getOrigin() {
        return TokenOrigin.getOrigin(origin);
    }

    public String getRawJwt() {
        return rawJwt;
    }

    public String getSignKey() {
        return signKey;
    }

    /**
     * Returns null for a null or unrecognised realm string.
     */
    public TokenRLM getTokenRLM() {
        return TokenRLM.getRlm(rlm);
    }

    /**
     * Returns null when the payload is not JSON or has no customId key, since getString throws
     * JSONException in both cases.
     */
    public String retrieveCustomIdFromJWT() {
        try {
            JSONObject jwt = parsePayload(rawJwt);

            return jwt.getString("customId");
        } catch (JSONException e) {
            return null;
        }
    }

    public enum TokenRLM {

        ANONYMOUS("anonymous_client"),
        CLIENT("client"),
        INCOGNITO_CLIENT("incognito_client"),;

        private final String value;

        public String getRlm() {
            return value;
        }

        /**
         * Unlike Sex.getSex, a failed lookup gives null rather than a default.
         */
        public static TokenRLM getRlm(String rlm) {
            for (TokenRLM item : values()) {
                if (item.getRlm().equals(rlm)) {
                    return item;
                }
            }
            return null;
        }

        TokenRLM(String rlm) {
            this.value = rlm;
        }

    }

    public enum TokenOrigin {

        IXLERA("IXLERA"),
        FACEBOOK("FACEBOOK"),
        OAUTH("OAUTH"),
        GOOGLE("GOOGLE"),
        SIMPLE_AUTH("SIMPLE_AUTH"),
        ANONYMOUS("ANONYMOUS"),
        INCOGNITO("INCOGNITO"),
        UNKNOWN("UNKNOWN"),;

        private final String origin;

        public String getOrigin() {
            return origin;
        }

        /**
         * Throws NullPointerException for a null argument.
         */
        public static String getOriginString(TokenOrigin origin) {
            return origin.origin;
        }

        public static TokenOrigin getOrigin(String origin) {
            for (TokenOrigin item : values()) {
                if (item.getOrigin().equals(origin)) {
                    return item;
                }
            }
            return null;
        }

        TokenOrigin(String origin) {
            this.origin = origin;
        }

    }

}
