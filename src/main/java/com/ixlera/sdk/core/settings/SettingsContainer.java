/*
 * Wraps a nullable do-not-track flag, which stays null until the setter is called.
 */
package com.ixlera.sdk.core.settings;

public class SettingsContainer {

    private Boolean doNotTrack;

    public Boolean getDoNotTrack() {
        return doNotTrack;
    }

    public void setDoNotTrack(Boolean doNotTrack) {
        this.doNotTrack = doNotTrack;
    }
}
