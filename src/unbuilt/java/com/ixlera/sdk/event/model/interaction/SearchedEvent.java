/*
 * Sends a "custom" event with action "client.search" and the given label. The label-only
 * constructor passes null tracker params.
 */
package com.ixlera.sdk.event.model.interaction;

import androidx.annotation.NonNull;

import com.ixlera.sdk.event.Event;
import com.ixlera.sdk.event.TrackerParams;

public final class SearchedEvent extends Event {
    public SearchedEvent(@NonNull String label) {
        this(label, null);
    }

    public SearchedEvent(@NonNull String label, TrackerParams trackerParams) {
        super("custom", "client.search", label, trackerParams);
    }
}
