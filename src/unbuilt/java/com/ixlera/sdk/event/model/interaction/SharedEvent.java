/*
 * Sends a "custom" event with action "client.shared" and the given label. The label-only
 * constructor passes null tracker params.
 */
package com.ixlera.sdk.event.model.interaction;

import androidx.annotation.NonNull;

import com.ixlera.sdk.event.Event;
import com.ixlera.sdk.event.TrackerParams;

public final class SharedEvent extends Event {
    public SharedEvent(@NonNull String label) {
        this(label, null);
    }

    public SharedEvent(@NonNull String label, TrackerParams trackerParams) {
        super("custom", "client.shared", label, trackerParams);
    }
}
