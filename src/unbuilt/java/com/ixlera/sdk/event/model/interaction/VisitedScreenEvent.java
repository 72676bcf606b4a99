/*
 * Sends a "custom" event with action "screen.view", matching AutoTrackingEvent's Visited type. The
 * label-only constructor passes null tracker params.
 */
package com.ixlera.sdk.event.model.interaction;

import androidx.annotation.NonNull;

import com.ixlera.sdk.event.Event;
import com.ixlera.sdk.event.TrackerParams;

public final class VisitedScreenEvent extends Event {
    public VisitedScreenEvent(@NonNull String label) {
        this(label, null);
    }

    public VisitedScreenEvent(@NonNull String label, TrackerParams trackerParams) {
        super("custom", "screen.view", label, trackerParams);
    }
}
