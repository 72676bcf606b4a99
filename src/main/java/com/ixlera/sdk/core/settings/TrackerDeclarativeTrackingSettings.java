/*
 * Holds one declarative-tracking flag, which is on by default.
 */
package com.ixlera.sdk.core.settings;

public class TrackerDeclarativeTrackingSettings {

    public boolean enabled = true;

}
