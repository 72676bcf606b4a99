/*
 * Stores and reads the single "ixlera_initialized" string in the inherited shared preferences, as
 * ";"-separated tokens. saveInitialized writes an early value, and saveFinished adds the
 * "finished" marker and the package name that the helper waits for.
 */
package com.ixlera.sdk.core.persistence;

import com.ixlera.sdk.StringConcat;
import com.ixlera.sdk.core.persistence.prefs.SharedPrefsStorage;

/**
 * Writes the "ixlera_initialized" value that InitializationSharedPreferencesHelper splits on ";"
 * to decide whether initialization has finished.
 */
public class InitializationSharedPrefsStorage extends SharedPrefsStorage {

    private static InitializationSharedPrefsStorage instance;

    /**
     * Lazily created on the first call, and later calls return the same object.
     */
    public static InitializationSharedPrefsStorage getInstance() {
        if (instance == null) {
            instance = new InitializationSharedPrefsStorage();
        }

        return instance;
    }


    /**
     * putString replaces the whole value, so earlier tokens survive only if the caller passes them
     * in list.
     */
    public void saveFinished(String list, String packageName) {
        String initialized = StringConcat.concat(list, "finished;", packageName);
        sharedPreferences.edit().putString("ixlera_initialized", initialized).apply();
    }


    /**
     * For example, "com.app" and "1.2" give "com.app;1.2;", which has no "finished" token, so the
     * helper still reports not initialized.
     */
    public void saveInitialized(String packageName, String version) {
        String initialized = packageName + ";" + version + ";";
        sharedPreferences.edit().putString("ixlera_initialized", initialized).apply();
    }

    /**
     * Returns "" when nothing has been saved yet.
     */
    public String getInitialized() {
        return sharedPreferences.getString("ixlera_initialized", "");
    }

}
