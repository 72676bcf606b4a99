/*
 * Notification options: enabled defaults to true, and encryption defaults to false and is reached
 * through accessors.
 */
package com.ixlera.sdk.core.settings;

public class NotificationSettings {

    public boolean enabled = true;
    private boolean encryption = false;

    public boolean getEncryption() {
        return encryption;
    }

    public void setEncryption(boolean encryption) {
        this.encryption = encryption;
    }
}
