/*
 * Caches three boolean flags for push encryption and push registration in the preferences supplied
 * by SharedPrefsStorage, through a single lazily created instance.
 */
package com.ixlera.sdk.core.persistence;

import com.ixlera.sdk.core.persistence.prefs.SharedPrefsStorage;

public class SettingsCacheSharedPrefsStorage extends SharedPrefsStorage {

    private static SettingsCacheSharedPrefsStorage instance;


    public static SettingsCacheSharedPrefsStorage getInstance(){
        if (instance == null) {
            instance = new SettingsCacheSharedPrefsStorage();
        }

        return instance;
    }

    public void setPushEncryptionFlagChange(boolean bool){
        // Each setter commits with apply(), so the getters see the new value at once.
        sharedPreferences.edit().putBoolean("push_encryption_flag_change", bool).apply();
    }

    public void setPushEncryptionFlag(boolean bool){
        sharedPreferences.edit().putBoolean("push_encryption_flag", bool).apply();
    }

    public void setShouldRegisterForPush(boolean bool){
        sharedPreferences.edit().putBoolean("should_register_for_push", bool).apply();
    }

    public boolean isPushEncryptionFlagChange() {
        // Both getters return false when the flag has never been written.
        return sharedPreferences.getBoolean("push_encryption_flag_change", false);
    }

    public boolean isPushEncryptionFlag() {
        return sharedPreferences.getBoolean("push_encryption_flag", false);
    }
}
