/*
 * Lazily creates one shared Settings object that holds a fresh instance of each settings group.
 * Callers then read and change these through public fields.
 */
package com.ixlera.sdk.core.settings;

public class Settings {

    private static volatile Settings instance;

    public TrackerSettings tracker;
    public GeneralSettings sdk;
    public NotificationSettings notifications;
    public InjectorSettings injector;
    public InAppMessagingSettings inAppMessaging;

    //non instantiable
    private Settings() {
        // Throws once an instance exists, so the constructor cannot make a second one.
        if(instance != null) {
            throw new RuntimeException("Use getInstance() method to get the single instance of this class.");
        }
        this.tracker = new TrackerSettings();
        this.sdk = new GeneralSettings();
        this.notifications = new NotificationSettings();
        this.injector = new InjectorSettings();
        this.inAppMessaging = new InAppMessagingSettings();
    }

    //single instance of this class
    public static Settings getInstance() {
        // Double-checked locking. The volatile field lets the unlocked check see a fully built
        // instance, and the check inside the lock stops two threads from both constructing one.
        if(instance == null) {
            synchronized (Settings.class) {
                if (instance == null) {
                    instance = new Settings();
                }
            }
        }
        return instance;
    }
}
