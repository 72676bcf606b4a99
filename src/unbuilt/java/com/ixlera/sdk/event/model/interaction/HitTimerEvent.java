/*
 * Sends a "custom" event with action "client.hitTimer" and the given label. The label-only
 * constructor passes null tracker params.
 */
package com.ixlera.sdk.event.model.interaction;

import androidx.annotation.NonNull;

import com.ixlera.sdk.event.Event;
import com.ixlera.sdk.event.TrackerParams;

public final class HitTimerEvent extends Event {
    public HitTimerEvent(@NonNull String label) {
        this(label, null);
    }

    public HitTimerEvent(@NonNull String label, TrackerParams trackerParams) {
        super("custom", "client.hitTimer", label, trackerParams);
    }
}
