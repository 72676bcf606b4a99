package com.ixlera.sdk;

import com.ixlera.sdk.core.types.model.Token;

public class ClientCredentialsStore extends BaseStorage implements TokenStorage {

    private static TokenStorage instance;

    private ClientCredentialsStore() {
    }

    public static TokenStorage getInstance() {
        if (instance == null) {
            instance = new ClientCredentialsStore();
        }
        return instance;
    }

    @Override
    public void setToken(Token token) {
        // Values pass through CryptoUtils.encrypt on write and CryptoUtils.decrypt on read; the
        // two calls must stay paired the same way, or stored values cannot be read back.
        String tokenString = CryptoUtils.encrypt(gson.toJson(token));
        sharedPreferences.edit().putString("client_token", tokenString).apply();
    }

    @Override
    public void setRefreshToken(String apiKey) {
        String apiKeyString = CryptoUtils.encrypt(apiKey);
        sharedPreferences.edit().putString("client_api_key", apiKeyString).apply();
    }

    @Override
    public Token getToken() {
        // With no saved token the stored value is null before CryptoUtils.decrypt is called.
        String tokenString = CryptoUtils.decrypt(sharedPreferences.getString("client_token", null));
        return gson.fromJson(tokenString, Token.class);
    }

    @Override
    public String getRefreshToken() {
        return CryptoUtils.decrypt(sharedPreferences.getString("client_api_key", null));
    }
}
