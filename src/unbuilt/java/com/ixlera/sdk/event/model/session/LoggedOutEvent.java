/*
 * Builds a "custom" event with action "client.logout" for the given label; the one-argument
 * constructor forwards null params.
 */
package com.ixlera.sdk.event.model.session;

import androidx.annotation.NonNull;

import com.ixlera.sdk.event.Event;
import com.ixlera.sdk.event.TrackerParams;

public final class LoggedOutEvent extends Event {

    public LoggedOutEvent(@NonNull String label) {
        this(label, null);
    }

    public LoggedOutEvent(@NonNull String label, TrackerParams params) {
        super("custom", "client.logout", label, params);
    }
}
