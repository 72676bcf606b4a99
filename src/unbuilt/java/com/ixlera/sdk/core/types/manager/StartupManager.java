/*
 * Runs startup checks for SDK version 268. It compares that version with the stored version code,
 * makes sure keys exist, runs migrations on upgrade and then stores the new version. After that it
 * records the host application type and handles any pending push click. Version state lives in
 * VersioningSharedPrefsStorage, which is loaded lazily and shared by all steps.
 */
package com.ixlera.sdk.core.types.manager;

import com.ixlera.sdk.core.persistence.VersioningSharedPrefsStorage;
import com.ixlera.sdk.core.types.enums.HostApplicationType;
import com.ixlera.sdk.core.types.handler.KeyGenerationStateListener;
import com.ixlera.sdk.injector.NotificationCallbackHelper;

public class StartupManager {

    private VersioningSharedPrefsStorage versioningStorage;

    private static StartupManager instance;

    /**
     * These flags are only ever set to true, so on the shared instance they stay set for later
     * calls in the same process.
     */
    private boolean upToDate = false;
    private boolean isFirstRun = false;
    private boolean needsMigration = false;

    private int currentVersion() {
        return 268;
    }

    public static StartupManager getInstance() {
        if (instance == null) {
            instance = new StartupManager();
        }
        return instance;
    }

    private String getStoredHostType() {
        initStorage();
        return versioningStorage.getCurrentSdkVersion();
    }

    public void start(HostApplicationType hostApplicationType, KeyGenerationStateListener keyGenerationStateListener) {
        runStartupChecks(keyGenerationStateListener);
        storeHostType(hostApplicationType);
        new NotificationCallbackHelper().handlePushClick();
    }

    public synchronized void runStartupChecks(KeyGenerationStateListener keyGenerationStateListener) {
        checkVersions();

        // When the stored version matches, keys are only created if missing, and nothing is saved.
        if (upToDate) {
            generateKeysIfUnavailable(keyGenerationStateListener);
            return;
        }

        if (isFirstRun) {
            generateKeysIfMissing(keyGenerationStateListener);
        }

        if (needsMigration) {
            runMigrations();
        }

        // Unlike isKeyManagerReady, this readiness check lets exceptions propagate.
        initKeySecurity(keyGenerationStateListener);
        // Saving comes last, so a failure earlier in the checks leaves the old version stored and
        // the checks run again on the next start.
        saveVersion();
    }

    private void generateKeysIfUnavailable(KeyGenerationStateListener keyGenerationStateListener) {
        if (!isKeyManagerReady()) {
            KeySecurityManager.getInstance().initKeys(keyGenerationStateListener);
        }
    }

    private void generateKeysIfMissing(KeyGenerationStateListener keyGenerationStateListener) {
        if (!isKeyManagerReady()) {
            KeySecurityManager.getInstance().initKeys(keyGenerationStateListener);
        }
    }

    private void checkVersions() {
        initStorage();

        int v0 = this.currentVersion();
        int v1 = this.getStoredVersion();

        // With 268 built in, a stored 268 marks the SDK up to date and a stored 267 needs
        // migration. A stored -1 is a first run that also needs migration. A stored value above
        // 268 sets no flag and still falls through to key setup and saving.
        if (v0 == v1) {
            upToDate = true;
        }

        if (v1 == -1) {
            isFirstRun = true;
        }

        if (v0 > v1) {
            needsMigration = true;
        }
    }

    private void initKeySecurity(KeyGenerationStateListener keyGenerationStateListener) {
        if (!KeySecurityManager.getInstance().isKeyReady()) {
            KeySecurityManager.getInstance().initKeys(keyGenerationStateListener);
        }
    }

    private void storeHostType(HostApplicationType hostApplicationType) {
        initStorage();
        versioningStorage.setHostApplicationType(hostApplicationType.getHostType());
    }

    private int getStoredVersion() {
        initStorage();
        return versioningStorage.getAppCode();
    }

    private boolean isKeyManagerReady() {
        boolean isReady = false;
        try {
            isReady = KeySecurityManager.getInstance().isKeyReady();
        } catch (Exception e) {
        }
        return isReady;
    }

    private void initStorage() {
        if (versioningStorage == null) {
            versioningStorage = VersioningSharedPrefsStorage.getInstance();
        }
    }

    private void saveVersion() {
        if (versioningStorage == null) {
            versioningStorage = VersioningSharedPrefsStorage.getInstance();
        }
        versioningStorage.setAppCode(currentVersion());
        versioningStorage.setCurrentSdkVersion("null");
    }

    private void runMigrations() {
        MigrationManager migrationManager = new MigrationManager(this.currentVersion(), this.getStoredVersion());

        if (migrationManager.hasMigrations()) {
            migrationManager.runMigrations();
        }

        // Copies the stored SDK version string before saveVersion overwrites it; checkVersions has
        // already set up the storage.
        versioningStorage.setLastSdkVersion(getStoredHostType());
    }

}
