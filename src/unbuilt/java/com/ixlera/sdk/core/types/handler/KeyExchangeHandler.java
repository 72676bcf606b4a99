/*
 * Keeps the stored push-encryption flag in line with the current notification setting. When the
 * setting has changed, it turns off push registration and signals that keys must be exchanged.
 */
package com.ixlera.sdk.core.types.handler;

import com.ixlera.sdk.core.Ixlera;
import com.ixlera.sdk.core.persistence.SettingsCacheSharedPrefsStorage;
import com.ixlera.sdk.core.types.signals.ExchangeKeysRequiredSignal;

public class KeyExchangeHandler {

    private SettingsCacheSharedPrefsStorage settingsStorage;


    private void syncEncryptionSetting() {
        initStorage();
        final boolean ixleraEncryption = Ixlera.settings.notifications.getEncryption();
        // A differing value raises a persisted change flag. For example, stored false with setting
        // true marks a change, and the next call, with both true, does not.
        if (ixleraEncryption != settingsStorage.isPushEncryptionFlag()) {
            settingsStorage.setPushEncryptionFlagChange(true);
        }
        settingsStorage.setPushEncryptionFlag(ixleraEncryption);
    }

    private void initStorage() {
        if (settingsStorage == null) {
            settingsStorage = SettingsCacheSharedPrefsStorage.getInstance();
        }
    }

    public void handleKeyExchange() {
        initStorage();
        syncEncryptionSetting();
        if (settingsStorage.isPushEncryptionFlagChange()) {
            settingsStorage.setShouldRegisterForPush(false);
            ExchangeKeysRequiredSignal.getInstance().dispatch();
        }

        // The flag is cleared after each pass, so the signal fires once per change.
        settingsStorage.setPushEncryptionFlagChange(false);
    }
}
