/*
 * Holds one client's credentials in memory: an access token, API key, secret and uuid, each set
 * and read on its own. Only the uuid is given at construction; the other three start null, which
 * is what hasApiKey and hasAccessToken test.
 */
package com.ixlera.sdk.client.persistence;

public final class Client {
    private String accessToken;
    private String apiKey;
    private String secret;
    private String uuid;

    public void setApiKey(String login) {
        this.apiKey = login;
    }

    public String getApiKey() {
        return apiKey;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }

    public String getSecret() {
        return secret;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    /**
     * The argument becomes the uuid and nothing else is set.
     */
    public Client(String devId) {
        this.uuid = devId;
    }

    public boolean hasApiKey() {
        return getApiKey() != null;
    }

    public boolean hasAccessToken() {
        return getAccessToken() != null;
    }
}
