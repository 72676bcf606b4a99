/*
 * Lazily created singleton over the inherited sharedPreferences that stores the do-not-track and
 * push flags under fixed keys. Each setter writes with apply(), which updates the in-memory values
 * at once and persists them in the background.
 */
package com.ixlera.sdk;

public class PreferencesManager extends BaseStorage {

    private static PreferencesManager ourInstance;

    public static PreferencesManager getInstance() {
        if(ourInstance == null) {
            ourInstance = new PreferencesManager();
        }
        return ourInstance;
    }

    public void setDoNotTrack(boolean flag) {
        sharedPreferences.edit().putBoolean("do_not_track_key", flag).apply();
    }

    public boolean isDoNotTrack() {
        return sharedPreferences.getBoolean("do_not_track_key", false);
    }

    /**
     * Tells a stored false apart from a key never written, since isDoNotTrack returns false in
     * both cases.
     */
    public boolean hasDoNotTrackKey() {
        return sharedPreferences.contains("do_not_track_key");
    }

    public void setShouldRegisterForPush(boolean flag) {
        sharedPreferences.edit().putBoolean("should_register_for_push", flag).apply();
    }

    public void setPushEncryptionFlag(boolean flag) {
        sharedPreferences.edit().putBoolean("push_encryption_flag", flag).apply();
    }

    public void setPushEncryptionFlagChange(boolean flag) {
        sharedPreferences.edit().putBoolean("push_encryption_flag_change", flag).apply();
    }

    /**
     * Both push flags read as false until first set.
     */
    public boolean isPushEncryptionFlag() {
        return sharedPreferences.getBoolean("push_encryption_flag", false);
    }

    public boolean isPushEncryptionFlagChange() {
        return sharedPreferences.getBoolean("push_encryption_flag_change", false);
    }
}
