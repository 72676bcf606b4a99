/*
 * Lazily created singleton over the shared IxleraSDKPrefs preferences. It stores the SDK version
 * code, the current and last SDK version strings, and the host application type. Writes use apply,
 * so they are saved to disk asynchronously while later reads already see the new values in memory.
 */
package com.ixlera.sdk;

import com.ixlera.sdk.core.types.enums.HostApplicationType;

public class PreferencesStore extends BaseStorage {

    private static PreferencesStore instance;

    final String unknownValue = "unknown";

    private PreferencesStore() {
    }

    public static PreferencesStore getInstance() {
        if (instance == null) {
            instance = new PreferencesStore();
        }
        return instance;
    }

    public void setAppCode(int appCode) {
        sharedPreferences.edit().putInt("version_app_code", appCode).apply();
    }

    public void setLastSdkVersion(String version) {
        sharedPreferences.edit().putString("version_last_sdk", version).apply();
    }

    public void setCurrentSdkVersion(String version) {
        sharedPreferences.edit().putString("version_current_sdk", version).apply();
    }

    public int getAppCode() {
        // -1 means no code has been stored yet, and SdkInitializer treats that as a first install.
        return sharedPreferences.getInt("version_app_code", -1);
    }

    public void setHostApplicationType(String version) {
        sharedPreferences.edit().putString("host_application_type", version).apply();
    }

    public String getLastSdkVersion() {
        // Both version getters return unknown when no value has been stored.
        return sharedPreferences.getString("version_last_sdk", unknownValue);
    }

    public String getCurrentSdkVersion() {
        return sharedPreferences.getString("version_current_sdk", unknownValue);
    }

    public String getHostApplicationType() {
        return sharedPreferences.getString("host_application_type", HostApplicationType.UNKNOWN.getHostType());
    }


}
