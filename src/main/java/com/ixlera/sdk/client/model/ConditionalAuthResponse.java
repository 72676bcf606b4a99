/*
 * Holds a conditional authentication response with a token, identifiers and timing fields. Its
 * status is plain text, unlike the enum in AuthConditions. Only conditions, status and token have
 * setters. The other six fields have no setter in this class.
 */
package com.ixlera.sdk.client.model;

import java.util.ArrayList;

public class ConditionalAuthResponse {
    private String clientId;
    private ArrayList<Object> conditions;
    /**
     * Boxed Long, so it stays null when unset, and unboxing a null from getCreated into a long
     * throws NullPointerException. The same holds for expiration.
     */
    private Long created;
    private String customId;
    private Long expiration;
    private String origin;
    private String realm;
    private String status;
    private String token;

    public ConditionalAuthResponse() {
    }

    public String getClientId() {
        return clientId;
    }

    public ArrayList<Object> getConditions() {
        return conditions;
    }

    public Long getCreated() {
        return created;
    }

    public String getCustomId() {
        return customId;
    }

    public Long getExpiration() {
        return expiration;
    }

    public String getOrigin() {
        return origin;
    }

    public String getRealm() {
        return realm;
    }

    public String getStatus() {
        return status;
    }

    public String getToken() {
        return token;
    }

    public void setConditions(ArrayList<Object> conditions) {
        this.conditions = conditions;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
