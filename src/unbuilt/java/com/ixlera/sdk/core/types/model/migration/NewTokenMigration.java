/*
 * Moves the client token from the old preferences into the client account manager when the earlier
 * version is at most 129. The stored value is decrypted through EncryptionUtils, parsed by Gson
 * into a Token and rebuilt with the custom ID read from its JWT. The rebuilt token, or null if
 * there was nothing to rebuild, is then set on the account manager.
 */
package com.ixlera.sdk.core.types.model.migration;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixlera.sdk.client.persistence.ClientAccountManager;
import com.ixlera.sdk.core.Ixlera;
import com.ixlera.sdk.core.config.ServiceConfig;
import com.ixlera.sdk.core.persistence.IAuthAccountManager;
import com.ixlera.sdk.core.types.model.Token;
import com.ixlera.sdk.core.utils.EncryptionUtils;
import com.google.gson.Gson;

// migrates the stored token to the client account manager
public class NewTokenMigration extends BaseMigration {

    private String prefsName = "IxleraSDKPrefs";
    private String tokenKey = "client_token";
    private int version;

    public NewTokenMigration(int versionBefore) {
        version = versionBefore;
    }

    private void migrateToken() {
        // get client account manager
        IAuthAccountManager accountManager = ClientAccountManager.getInstance();

        // get old prefs
        SharedPreferences prefs = Ixlera.getApplicationContext().getSharedPreferences(prefsName, Context.MODE_PRIVATE);

        // deserialize token from encrypted string
        Gson gson = ServiceConfig.getInstance().getGson();
        // A missing preference gives null here, and Gson returns null for null JSON, so oldToken
        // stays null.
        Token oldToken = (Token) gson.fromJson(EncryptionUtils.decrypt(prefs.getString(tokenKey, null)), Token.class);

        // build new token from old one
        Token newToken = null;
        if (oldToken != null) {
            // Any failure while rebuilding is swallowed, leaving newToken null, and setToken is
            // still called with null.
            try {
                String customId = oldToken.retrieveCustomIdFromJWT();
                newToken = Token.createToken(oldToken.getRawJwt(), oldToken.getExpirationUnixTime(), oldToken.getTokenRLM().getRlm(), oldToken.getOrigin().getOrigin(), customId);
            } catch (Exception e) {
            }
        }

        // migrate new token
        accountManager.setToken(newToken);
    }

    @Override
    public void run() {
        if (needsMigration()) {
            migrateToken();
        }
    }

    public boolean needsMigration() {
        // For example, an earlier version of 129 migrates and 130 does not.
        return version <= 129;
    }

}
