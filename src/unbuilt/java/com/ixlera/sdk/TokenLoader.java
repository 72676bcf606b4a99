/*
 * SdkTask that, when built with mode -1, reads a saved client token and a key from a fixed private
 * preferences file and hands them to ClientCredentialsStore. In any other mode, run does nothing.
 */
package com.ixlera.sdk;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.ixlera.sdk.core.Ixlera;
import com.ixlera.sdk.core.types.model.Token;

public class TokenLoader extends SdkTask {
    private String prefsName = "IxleraSDKPrefs";
    private String tokenKey = "client_token";
    private String apiKeyKey = "client_api_key";
    private int mode;
    private final TokenStorage tokenStore = ClientCredentialsStore.getInstance();

    private static int UNSET_VALUE = -1;

    public TokenLoader(int customMode) {
        this.mode = customMode;
    }

    private void loadTokens() {
        Context app = Ixlera.getApplicationContext();
        SharedPreferences prefs = app.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        Gson gson = SdkConfiguration2.getInstance().getGson();

        String apiKey = prefs.getString(apiKeyKey, null);
        // The value stored under client_api_key goes to setRefreshToken as is, or as null when it
        // was never saved.
        tokenStore.setRefreshToken(apiKey);

        String tokenJson = prefs.getString(tokenKey, null);
        Token token = null;
        try {
            // Gson returns null for a null string, and malformed JSON is caught. In both cases the
            // store's token is set to null, replacing any earlier one.
            token = gson.fromJson(tokenJson, Token.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        tokenStore.setToken(token);
    }

    @Override
    public void run() {
        if(isUnset()) {
            loadTokens();
        }
    }

    public boolean isUnset() {
        return mode == UNSET_VALUE;
    }
}
