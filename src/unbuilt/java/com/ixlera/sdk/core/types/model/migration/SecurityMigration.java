/*
 * Copies the API key and token from the old preferences into the client prefs storage, but only
 * when the earlier version is unset. The API key is copied as stored, and the token is parsed from
 * plain JSON with no decryption step.
 */
package com.ixlera.sdk.core.types.model.migration;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixlera.sdk.client.persistence.prefs.ClientSharedPrefsStorage;
import com.ixlera.sdk.client.persistence.prefs.IClientPrefsStorage;
import com.ixlera.sdk.core.Ixlera;
import com.ixlera.sdk.core.config.ServiceConfig;
import com.ixlera.sdk.core.types.model.Token;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

/**
 * Moves the API key and token from the old preferences to the client prefs storage.
 */
public class SecurityMigration extends BaseMigration {

    /**
     * Sentinel meaning no earlier version was recorded.
     */
    private static int UNSET_VERSION = -1;

    private String prefsName = "IxleraSDKPrefs";
    private String tokenKey = "client_token";
    private String apiKeyKey = "client_api_key";
    private int version;

    private final IClientPrefsStorage prefsStorage = ClientSharedPrefsStorage.getInstance();

    public SecurityMigration(int versionBefore) {
        version = versionBefore;
    }

    private void migrateCredentials() {
        // get old prefs
        SharedPreferences prefs = Ixlera.getApplicationContext().getSharedPreferences(prefsName, Context.MODE_PRIVATE);

        // get deserializer
        Gson gson = ServiceConfig.getInstance().getGson();

        String apiKey = prefs.getString(apiKeyKey, null);
        // Copied even when absent, so a missing key is written as null.
        prefsStorage.setApiKey(apiKey);

        // token is read as stored, without decryption
        String unencryptedToken = prefs.getString(tokenKey, null);

        Token newToken = null;
        // Invalid JSON is printed and leaves newToken null; a missing value parses to null as
        // well.
        try {
            newToken = (Token) gson.fromJson(unencryptedToken, Token.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }

        // Called in every case, so a failed or absent token is written as null.
        prefsStorage.setToken(newToken);
    }

    @Override
    public void run() {
        if (needsMigration()) {
            migrateCredentials();
        }
    }

    public boolean needsMigration() {
        // Only the exact value -1 triggers the migration; every real version number skips it.
        return version == UNSET_VERSION;
    }

}
