/*
 * Pairs a Client with the row id it was read under, and gives the Client's fields storage names:
 * the custom identifier is the access token, the custom email is the API key and the login is the
 * secret. Each getter and setter reads or writes the wrapped Client directly, so any change shows
 * through getClient.
 */
package com.ixlera.sdk.core.persistence.sqllite;

import androidx.annotation.NonNull;

import com.ixlera.sdk.client.persistence.Client;

public class DbClient {

    private final long id;

    private final Client client;

    @NonNull
    public Client getClient() {
        return client;
    }

    public void setCustomIdentifier(String identifier) {
        client.setAccessToken(identifier);
    }

    public String getCustomIdentifier() {
        return client.getAccessToken();
    }

    public String getLogin() {
        return client.getSecret();
    }

    public void setCustomEmail(String customEmail) {
        client.setApiKey(customEmail);
    }

    public String getCustomEmailValue() {
        return client.getApiKey();
    }

    public void setLogin(String login) {
        client.setSecret(login);
    }

    public void setUuid(String uuid) {
        client.setUuid(uuid);
    }

    public DbClient(long id, Client client) {
        this.id = id;
        this.client = client;
    }

    public String getUuid() {
        return client.getUuid();
    }

    /**
     * True when the wrapped Client reports an API key, which is the value setCustomEmail writes.
     */
    public boolean isLoggedIn() {
        return client.hasApiKey();
    }

    public boolean isRegistered() {
        return client.hasAccessToken();
    }
}
