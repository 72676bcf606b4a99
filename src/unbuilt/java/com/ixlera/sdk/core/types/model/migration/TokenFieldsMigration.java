/*
 * Rebuilds the stored client token from its older JSON field layout and sets it on the client
 * account manager when the earlier version is between 79 and 86 inclusive. The stored value is
 * decrypted, its five short-named fields are read, and a Token is created only if every field was
 * read.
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

import org.json.JSONObject;

public class TokenFieldsMigration extends BaseMigration {

    private String prefsName = "IxleraSDKPrefs";
    private String tokenKey = "client_token";
    private int version;

    public TokenFieldsMigration(int versionBefore) {
        version = versionBefore;
    }

    /**
     * Migrates token to new field set.
     */
    private void migrateTokenFields() {
        // get client account manager
        IAuthAccountManager accountManager = ClientAccountManager.getInstance();

        // get old prefs
        SharedPreferences prefs = Ixlera.getApplicationContext().getSharedPreferences(prefsName, Context.MODE_PRIVATE);

        // decrypt stored token
        ServiceConfig.getInstance().getGson();
        // A missing preference is passed to decrypt as null.
        String plainToken = EncryptionUtils.decrypt(prefs.getString(tokenKey, null));

        String e = null, a = null, b = null, d = null;
        long c = 0;
        // Fields are read in order, so a failure part way through keeps the earlier fields and
        // leaves the later ones null; for example, if "a" is missing, e and b are set but c stays
        // 0.
        try {
            JSONObject jObject = new JSONObject(plainToken);
            e = jObject.get("e").toString();
            b = jObject.get("b").toString();
            a = jObject.get("a").toString();
            // Any Throwable is caught, including a null or invalid decrypted string or a
            // non-numeric "c".
            c = Long.parseLong(jObject.get("c").toString());
            d = jObject.get("d").toString();

        } catch (Throwable t) {
            t.printStackTrace();
        }


        Token newToken = null;

        // All five must be present, and c must be non-zero, so a stored "c" of "0" also yields no
        // token.
        if (a != null && b != null && c != 0 && d != null && e != null) {

            // a must be present to pass the check above, but it is not passed on.
            newToken = Token.createToken(b, c, d, e, null);

        }

        accountManager.setToken(newToken);
    }

    @Override
    public void run() {
        if (needsMigration()) {
            migrateTokenFields();
        }
    }

    public boolean needsMigration() {
        // Inclusive range: 79 and 86 both migrate, 78 and 87 do not.
        return version >= 79 && version <= 86;
    }

}
