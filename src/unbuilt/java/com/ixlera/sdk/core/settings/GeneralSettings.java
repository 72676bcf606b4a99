/*
 * Holds SDK-wide options. Changes to the enabled flag and to do-not-track are published through
 * EventDispatcher. Do-not-track is persisted in PreferencesManager, and getDoNotTrack reads it
 * from there, not from the local field. SSL pins live in a static list shared across instances.
 */
package com.ixlera.sdk.core.settings;

import com.ixlera.sdk.EventDispatcher;
import com.ixlera.sdk.PreferencesManager;

import java.util.ArrayList;
import java.util.List;

public class GeneralSettings {

    private boolean sdkEnabled = true;
    private boolean doNotTrack;
    public boolean shouldDestroySessionOnApiKeyChange = true;
    private int minTokenRefreshInterval = 30 * 60;
    /**
     * Static, so every instance sees one list. The getter hands out the list itself, so callers
     * can modify it.
     */
    private static volatile List<String> sslPinningPins = new ArrayList<>();
    private boolean sessionDestroyed = false;

    public List<String> getSSLPinningPin() {
        return sslPinningPins;
    }

    public void addSSLPinningPin(String sslPin) {
        sslPinningPins.add(sslPin);
    }

    public void setSDKEnabled(boolean sdkEnabled) {
        this.sdkEnabled = sdkEnabled;
        EventDispatcher.getInstance().publish("general_settings_enabled", sdkEnabled);
    }

    public void setDoNotTrack(boolean doNotTrack) {
        // Publishes do_not_track_mode only on a real change. If a value is stored, it publishes
        // only when the value differs. If none is stored, it publishes only for true. A first call
        // with false stores false silently.
        PreferencesManager prefs = PreferencesManager.getInstance();
        if (prefs.hasDoNotTrackKey()) {
            if (prefs.isDoNotTrack() != doNotTrack) {
                prefs.setDoNotTrack(doNotTrack);
                EventDispatcher.getInstance().publish("do_not_track_mode", doNotTrack);
            }
        } else {
            if (doNotTrack) {
                prefs.setDoNotTrack(doNotTrack);
                EventDispatcher.getInstance().publish("do_not_track_mode", doNotTrack);
            } else {
                prefs.setDoNotTrack(doNotTrack);
            }
        }
        this.doNotTrack = doNotTrack;
    }

    public Boolean getDoNotTrack() {
        return PreferencesManager.getInstance().isDoNotTrack();
    }

    public int getMinTokenRefreshInterval() {
        return minTokenRefreshInterval;
    }

    public void setMinTokenRefreshInterval(int minRefreshInterval) {
        // Floors the value at 30 * 60 = 1800. For example, 600 becomes 1800.
        this.minTokenRefreshInterval = Math.max(minRefreshInterval, 30 * 60);
    }

    public boolean isSDKEnabled() {
        return sdkEnabled;
    }
}
