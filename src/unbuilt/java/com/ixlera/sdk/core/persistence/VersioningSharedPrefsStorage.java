/*
 * Records SDK versions, the host app code and the host application type in the preferences
 * supplied by SharedPrefsStorage. The private constructor leaves getInstance, which creates the
 * object once, as the only source of an instance. The current and last SDK versions sit under
 * separate keys, and neither setter changes the other.
 */
package com.ixlera.sdk.core.persistence;

import com.ixlera.sdk.core.persistence.prefs.SharedPrefsStorage;
import com.ixlera.sdk.core.types.enums.HostApplicationType;

public class VersioningSharedPrefsStorage extends SharedPrefsStorage {
    private static VersioningSharedPrefsStorage instance;
    /**
     * Both SDK version getters return this value when their key is absent.
     */
    final String defaultVersion = "unknown";

    public static VersioningSharedPrefsStorage getInstance() {
        if (instance == null) {
            instance = new VersioningSharedPrefsStorage();
        }
        return instance;
    }

    public void setCurrentSdkVersion(String currentVersion) {
        sharedPreferences.edit().putString("version_current_sdk", currentVersion).apply();
    }

    public void setAppCode(int appCode) {
        sharedPreferences.edit().putInt("version_app_code", appCode).apply();
    }

    public void setHostApplicationType(String hostApplicationType) {
        sharedPreferences.edit().putString("host_application_type", hostApplicationType).apply();
    }

    public void setLastSdkVersion(String lastSdkVersion) {
        sharedPreferences.edit().putString("version_last_sdk", lastSdkVersion).apply();
    }

    public String getHostApplicationType() {
        // Falls back to the host type string of HostApplicationType.UNKNOWN when no host type has
        // been stored.
        return sharedPreferences.getString("host_application_type", HostApplicationType.UNKNOWN.getHostType());
    }

    private VersioningSharedPrefsStorage() {

    }

    public String getLastSdkVersion() {
        return sharedPreferences.getString("version_last_sdk", defaultVersion);
    }

    public String getCurrentSdkVersion() {
        return sharedPreferences.getString("version_current_sdk", defaultVersion);
    }

    public int getAppCode() {
        // Returns -1 when no app code has been stored.
        return sharedPreferences.getInt("version_app_code", -1);
    }
}
