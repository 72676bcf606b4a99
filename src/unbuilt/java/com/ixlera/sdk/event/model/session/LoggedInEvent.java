/*
 * Builds a "custom" event with action "client.login" for the given label; the one-argument
 * constructor forwards null params.
 */
package com.ixlera.sdk.event.model.session;

import androidx.annotation.NonNull;

import com.ixlera.sdk.event.Event;
import com.ixlera.sdk.event.TrackerParams;

public final class LoggedInEvent extends Event {

    public LoggedInEvent(@NonNull String label) {
        this(label, null);
    }

    public LoggedInEvent(@NonNull String label, TrackerParams params) {
        super("custom", "client.login", label, params);
    }
}
