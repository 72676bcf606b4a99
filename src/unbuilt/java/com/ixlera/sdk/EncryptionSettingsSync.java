/*
 * refresh copies the push-encryption flag from Ixlera.settings.notifications into
 * PreferencesManager and marks a change when the stored value differs. If a change is marked, it
 * clears the should-register-for-push flag and notifies EventListenerRegistry listeners, then
 * clears the mark. For example, stored false with settings true marks a change, stores true,
 * notifies the listeners and leaves the mark false.
 */
package com.ixlera.sdk;

import com.ixlera.sdk.core.Ixlera;

public class EncryptionSettingsSync {

    private PreferencesManager settings;

    public void refresh() {
        ensureSettings();
        applyEncryptionSetting();
        handlePushReRegistration();
    }

    private void applyEncryptionSetting() {
        ensureSettings();
        boolean newEncryptionFlag = Ixlera.settings.notifications.getEncryption();
        boolean currentEncryptionFlag = settings.isPushEncryptionFlag();

        if (newEncryptionFlag != currentEncryptionFlag) {
            settings.setPushEncryptionFlagChange(true);
        }

        settings.setPushEncryptionFlag(newEncryptionFlag);
    }

    private void ensureSettings() {
        if (settings == null) {
            settings = PreferencesManager.getInstance();
        }
    }

    private void handlePushReRegistration() {
        if (settings.isPushEncryptionFlagChange()) {
            settings.setShouldRegisterForPush(false);
            EventListenerRegistry.getInstance().notifyListeners();
        }

        settings.setPushEncryptionFlagChange(false);
    }
}
