/*
 * Builds a "custom" event whose action is "push.click" and whose label the caller supplies; the
 * label-only constructor forwards null as the params.
 */
package com.ixlera.sdk.event.model.push;

import androidx.annotation.NonNull;

import com.ixlera.sdk.event.Event;
import com.ixlera.sdk.event.TrackerParams;

/**
 * Represents push notification click event.
 */
public class ClickedPushEvent extends Event {

    public ClickedPushEvent(@NonNull String label) {
        this(label, null);
    }

    public ClickedPushEvent(@NonNull String label, TrackerParams params) {
        super("custom", "push.click", label, params);
    }

}
