/*
 * Stores one push-registration request string together with an expiry value taken from
 * DateUtils.getDatePlus24Hours(), behind a lazily created instance.
 */
package com.ixlera.sdk.core.persistence;

import com.ixlera.sdk.core.persistence.prefs.SharedPrefsStorage;
import com.ixlera.sdk.core.utils.DateUtils;

public class RegisterForPushSharedPrefsStorage extends SharedPrefsStorage {
    private static RegisterForPushSharedPrefsStorage instance;

    public static RegisterForPushSharedPrefsStorage getInstance() {
        if (instance == null) {
            instance = new RegisterForPushSharedPrefsStorage();
        }
        return instance;
    }

    public void saveRequest(String request) {
        // There are two apply calls, so the request and its expiry are written as separate edits;
        // each save overwrites the previous pair.
        sharedPreferences.edit().putString("register_for_push_request", request).apply();
        sharedPreferences.edit().putLong("register_for_push_request_exp", DateUtils.getDatePlus24Hours().getTime()).apply();
    }

    public Long getRequestExpiration() {
        // Returns 0 when no request has ever been saved.
        return sharedPreferences.getLong("register_for_push_request_exp", 0L);
    }

    public String getRequest() {
        return sharedPreferences.getString("register_for_push_request", "");
    }

}
