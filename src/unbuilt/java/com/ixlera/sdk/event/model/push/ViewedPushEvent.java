/*
 * Builds a "custom" event whose action is "push.view" and whose label the caller supplies; the
 * label-only constructor forwards null as the params.
 */
package com.ixlera.sdk.event.model.push;

import androidx.annotation.NonNull;

import com.ixlera.sdk.event.Event;
import com.ixlera.sdk.event.TrackerParams;

/**
 * Represents push notification view event.
 */
public class ViewedPushEvent extends Event {

    public ViewedPushEvent(@NonNull String label) {
        this(label, null);
    }

    public ViewedPushEvent(@NonNull String label, TrackerParams params) {
        super("custom", "push.view", label, params);
    }

}
