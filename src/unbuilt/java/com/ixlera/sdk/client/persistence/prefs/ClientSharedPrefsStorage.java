/*
 * Lazily created singleton that keeps the Token as gson JSON under "client_token" and the API key
 * under "client_api_key" in sharedPreferences, each value passed through EncryptionUtils on its
 * way in and out.
 */
package com.ixlera.sdk.client.persistence.prefs;

import com.ixlera.sdk.core.persistence.prefs.SharedPrefsStorage;
import com.ixlera.sdk.core.types.model.Token;
import com.ixlera.sdk.core.utils.EncryptionUtils;

public class ClientSharedPrefsStorage extends SharedPrefsStorage implements IClientPrefsStorage {

    private static IClientPrefsStorage instance;

    private ClientSharedPrefsStorage() {
    }

    public static IClientPrefsStorage getInstance() {
        if (instance == null) {
            instance = new ClientSharedPrefsStorage();
        }
        return instance;
    }

    @Override
    public Token getToken() {
        String encryptedToken = EncryptionUtils.encrypt(sharedPreferences.getString("client_token", null));
        return gson.fromJson(encryptedToken, Token.class);

    }

    @Override
    public void setToken(Token token) {
        // A null token serializes to the JSON text null.
        String tokenString = gson.toJson(token);
        String decryptedTokenString = EncryptionUtils.decrypt(tokenString);
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a read right after sees the new value.
        sharedPreferences.edit().putString("client_token", decryptedTokenString).apply();
    }

    @Override
    public void setApiKey(String apiKey) {
        final String decryptedString = EncryptionUtils.decrypt(apiKey);
        sharedPreferences.edit().putString("client_api_key", decryptedString).apply();
    }

    @Override
    public String getApiKey() {
        return EncryptionUtils.encrypt(sharedPreferences.getString("client_api_key", null));
    }
}
