/*
 * Runs SDK start-up. It compares the stored version code with the built-in one, registers the init
 * callback with SessionManager, runs upgrade tasks when the code has grown, and then records the
 * new version. start also applies the do-not-track setting, saves the host application type and
 * dispatches any pending push action, in that order. The state flags live on a lazily created
 * singleton.
 */
package com.ixlera.sdk;

import com.ixlera.sdk.core.Ixlera;
import com.ixlera.sdk.core.settings.SettingsContainer;
import com.ixlera.sdk.core.types.enums.HostApplicationType;

public class SdkInitializer {

    private static SdkInitializer instance;

    /**
     * Set only by evaluateVersionState, and only ever to true, so the values from the first
     * initialize remain on the singleton for later calls.
     */
    private boolean sameVersion = false;
    private boolean firstInstall = false;
    private boolean upgrade = false;

    private PreferencesManager privacyManager;
    private PreferencesStore preferences;

    public static SdkInitializer getInstance() {
        if (instance == null) {
            instance = new SdkInitializer();
        }
        return instance;
    }

    public void start(HostApplicationType hostApplicationType, Callback callback, SettingsContainer settings) {
        // Only initialize is synchronized; the remaining steps of start are not.
        initialize(callback);

        applyPrivacySettings(settings);

        saveHostType(hostApplicationType);

        new PushActionHandler().dispatchPendingAction();
    }

    public synchronized void initialize(Callback callback) {
        evaluateVersionState();

        // When the version is the same, the method returns early, so neither the upgrade tasks nor
        // saveVersionInfo run.
        if (sameVersion) {
            notifyInitCallback(callback);
            return;
        } else if (firstInstall) {
            notifyInitIfNeeded(callback);
        }

        if (upgrade) {
            handleVersionUpgrade();
        }

        notifyInitialized(callback);

        saveVersionInfo();
    }

    private int getSdkVersionCode() {
        return 353;
    }

    private String getCurrentSdkVersion() {
        ensurePreferences();
        return preferences.getCurrentSdkVersion();
    }

    private void handleVersionUpgrade() {
        SdkTaskRunner runner = new SdkTaskRunner(getSdkVersionCode(), getLastAppCode());
        if (runner.initialize()) {
            runner.runAll();
        }
        // Copies the stored current version into last before saveVersionInfo overwrites current,
        // so last ends up holding the version that ran before this upgrade.
        String currentSdkVersion = getCurrentSdkVersion();
        preferences.setLastSdkVersion(currentSdkVersion);
    }

    private boolean isCallbackSent() {
        // Any exception from SessionManager counts as not active, so the callback is still
        // registered.
        try {
            return SessionManager.getInstance().isActive();
        } catch (Exception e) {
            return false;
        }
    }

    private void notifyInitialized(Callback callback) {
        if (!SessionManager.getInstance().isActive()) {
            SessionManager.getInstance().addCallback(callback);
        }
    }

    private void notifyInitIfNeeded(Callback callback) {
        if (!isCallbackSent()) {
            SessionManager.getInstance().addCallback(callback);
        }
    }

    private void notifyInitCallback(Callback callback) {
        if (!isCallbackSent()) {
            SessionManager.getInstance().addCallback(callback);
        }
    }

    private void saveVersionInfo() {
        if (preferences == null) {
            preferences = PreferencesStore.getInstance();
        }
        preferences.setAppCode(getSdkVersionCode());
        preferences.setCurrentSdkVersion("6.10.1");
    }

    private void evaluateVersionState() {
        ensurePreferences();
        int sdkVersionCode = getSdkVersionCode();
        int lastAppCode = getLastAppCode();

        // A stored -1 on first install sets firstInstall and upgrade, since 353 > -1. A stored 353
        // sets only sameVersion, and a stored code above 353 sets none of the flags.
        if (sdkVersionCode == lastAppCode) {
            sameVersion = true;
        }

        if (lastAppCode == -1) {
            firstInstall = true;
        }

        if (sdkVersionCode > lastAppCode) {
            upgrade = true;
        }
    }

    private void ensurePreferences() {
        if (preferences == null) {
            preferences = PreferencesStore.getInstance();
        }
    }

    private int getLastAppCode() {
        ensurePreferences();
        return preferences.getAppCode();
    }

    private void applyPrivacySettings(SettingsContainer settings) {

        ensurePrivacyManager();

        // Applied only when no do-not-track value is stored yet and settings supplies one: true
        // goes to the global SDK settings, while false goes straight to PreferencesManager.
        if (!privacyManager.hasDoNotTrackKey() && settings.getDoNotTrack() != null) {
            if (settings.getDoNotTrack()) {
                Ixlera.settings.sdk.setDoNotTrack(settings.getDoNotTrack());
            } else {
                privacyManager.setDoNotTrack(settings.getDoNotTrack());
            }
        }
    }

    private void ensurePrivacyManager() {
        if (privacyManager == null) {
            privacyManager = PreferencesManager.getInstance();
        }
    }

    private void saveHostType(HostApplicationType hostApplicationType) {
        ensurePreferences();
        preferences.setHostApplicationType(hostApplicationType.getHostType());
    }
}
