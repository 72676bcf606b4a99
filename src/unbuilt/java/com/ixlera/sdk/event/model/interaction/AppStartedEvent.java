/*
 * Reports a "custom" event whose action is the public ACTION constant. The label-only constructor
 * passes null tracker params.
 */
package com.ixlera.sdk.event.model.interaction;

import androidx.annotation.NonNull;

import com.ixlera.sdk.event.Event;
import com.ixlera.sdk.event.TrackerParams;

public final class AppStartedEvent extends Event {

    public static final String ACTION = "client.applicationStarted";

    public AppStartedEvent(@NonNull String label) {
        this(label, null);
    }

    public AppStartedEvent(@NonNull String label, TrackerParams trackerParams) {
        super("custom", ACTION, label, trackerParams);
    }
}
