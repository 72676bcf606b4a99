/*
 * Task that, for app codes 79 to 86 inclusive, reads an encrypted JSON token from the
 * IxleraSDKPrefs preferences, decrypts it and stores a Token built from its values in the session
 * storage. run is the entry point, and for any other app code nothing is read.
 */
package com.ixlera.sdk;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixlera.sdk.core.Ixlera;
import com.ixlera.sdk.core.types.model.Token;

import org.json.JSONObject;

public class LegacyTokenRestorer extends SdkTask {

    private int appCode;
    private String prefsName = "IxleraSDKPrefs";
    private String tokenKey = "client_token";

    public LegacyTokenRestorer(int appCode) {
        this.appCode = appCode;
    }

    private void restoreToken() {
        SessionStorage sessionStorage = AccountManagerProvider.getSessionStorage();
        SharedPreferences preferences = Ixlera.getApplicationContext().getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        SdkConfiguration2.getInstance().getGson();

        String decrypted = CryptoUtils.decrypt(preferences.getString(tokenKey, null));
        String origin = null;
        String clientId = null;
        String authToken = null;
        long expirationTime = 0L;
        String realm = null;
        // the stored token is a JSON object with single-letter keys
        try {
            // A missing key, a non-numeric c value or unparsable text throws and is caught. The
            // fields read before the failure keep their values, and the rest stay at their
            // defaults.
            JSONObject object = new JSONObject(decrypted);
            origin = object.get("e").toString();
            clientId = object.get("a").toString();
            authToken = object.get("b").toString();
            expirationTime = Long.parseLong(object.get("c").toString());
            realm = object.get("d").toString();
        } catch (Throwable e) {
            e.printStackTrace();
        }

        Token token = null;
        // A Token is built only when all five values were read and the expiration is non-zero;
        // otherwise setToken receives null.
        if (clientId != null && authToken != null && expirationTime != 0L && realm != null && origin != null) {
            token = Token.createToken(authToken, expirationTime, realm, origin, null);
        }
        sessionStorage.setToken(token);
    }


    @Override
    public void run() {
        if (isSupportedAppCode()) {
            restoreToken();
        }
    }

    public boolean isSupportedAppCode() {
        return appCode >= 79 && appCode <= 86;
    }
}
