/*
 * Builds a "custom" event whose action is "push.cancel" and whose label the caller supplies; the
 * label-only constructor forwards null as the params.
 */
package com.ixlera.sdk.event.model.push;

import androidx.annotation.NonNull;

import com.ixlera.sdk.event.Event;
import com.ixlera.sdk.event.TrackerParams;

/**
 * Represents push notification cancel event.
 */
public class CancelledPushEvent extends Event {

    public CancelledPushEvent(@NonNull String label) {
        this(label, null);
    }

    public CancelledPushEvent(@NonNull String label, TrackerParams params) {
        super("custom", "push.cancel", label, params);
    }

}
