/*
 * SdkTask that, when its version is 129 or lower, reads a token saved under client_token in the
 * IxleraSDKPrefs shared preferences, decrypts and parses it, rebuilds it through Token.createToken
 * and writes the result to the session storage.
 */
package com.ixlera.sdk;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixlera.sdk.core.Ixlera;
import com.ixlera.sdk.core.types.model.Token;

public class TokenMigration extends SdkTask {

    private String prefsName = "IxleraSDKPrefs";
    private String tokenKey = "client_token";
    private int version;

    public TokenMigration(int version) {
        this.version = version;
    }

    private void migrateToken() {
        SessionStorage storage = AccountManagerProvider.getSessionStorage();
        Context context = Ixlera.getApplicationContext();
        SharedPreferences prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        Token token = null;
        // The stored string is passed through CryptoUtils.decrypt before JSON parsing. A missing
        // key yields a null string input.
        Token oldToken = SdkConfiguration2.getInstance().getGson().fromJson(
                CryptoUtils.decrypt(prefs.getString(tokenKey, null)),
                Token.class);
        // Gson returns null for null input, so a missing key skips the rebuild. Either that or a
        // failed rebuild leaves token null, and setToken below still writes that null over
        // whatever the storage held.
        if (oldToken != null) {
            try {
                String customId = oldToken.retrieveCustomIdFromJWT();
                String jwt = oldToken.getRawJwt();
                long expiration = oldToken.getExpirationUnixTime();
                String rlm = oldToken.getTokenRLM().getRlm();
                String origin = oldToken.getOrigin().getOrigin();
                token = Token.createToken(jwt, expiration, rlm, origin, customId);
            } catch (Exception ignored) {
            }
        }
        storage.setToken(token);
    }

    @Override
    public void run() {
        if (isLegacyVersion()) {
            migrateToken();
        }
    }

    public boolean isLegacyVersion() {
        // Inclusive bound: 129 migrates, 130 does not.
        return version <= 129;
    }
}
