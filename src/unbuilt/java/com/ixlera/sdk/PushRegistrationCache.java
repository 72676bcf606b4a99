/*
 * Keeps a saved push registration request string in shared preferences, together with the
 * Clock.now() time at which it was saved.
 */
package com.ixlera.sdk;

import com.appsflyer.internal.e_2;

public class PushRegistrationCache extends BaseStorage {

    private static PushRegistrationCache instance;

    public PushRegistrationCache() {
    }

    public static PushRegistrationCache getInstance() {
        if (instance == null) {
            instance = new PushRegistrationCache();
        }
        return instance;
    }

    public void saveRegisterRequest(String request) {
        e_2.u(sharedPreferences, "register_for_push_request", request);
        // getRegisterRequestExpiration reads this time back and returns 0 when nothing was saved;
        // getRegisterRequest then returns an empty string.
        sharedPreferences.edit().putLong("register_for_push_request_exp", Clock.now().getTime()).apply();
    }

    public Long getRegisterRequestExpiration() {
        return sharedPreferences.getLong("register_for_push_request_exp", 0L);
    }

    public String getRegisterRequest() {
        return sharedPreferences.getString("register_for_push_request", "");
    }
}
