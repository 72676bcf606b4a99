/*
 * Persists and reads back one Token and one API key string.
 */
package com.ixlera.sdk.client.persistence.prefs;

import com.ixlera.sdk.core.types.model.Token;

public interface IClientPrefsStorage {
    void setToken(Token token);

    Token getToken();

    void setApiKey(String apiKey);

    String getApiKey();
}
