/*
 * Auto-tracking options: on by default, with FINE track mode and an initially empty, mutable list
 * of excluded classes. trackMode is public but also has accessors.
 */
package com.ixlera.sdk.core.settings;

import com.ixlera.sdk.core.types.enums.TrackMode;

import java.util.ArrayList;
import java.util.List;

public class TrackerAutoTrackingSettings {

    public TrackMode trackMode = TrackMode.FINE;
    public boolean enabled = true;
    public List<Object> excludedClasses = new ArrayList<>();

    public TrackMode getTrackMode() {
        return trackMode;
    }

    public void setTrackMode(TrackMode trackMode) {
        this.trackMode = trackMode;
    }
}
