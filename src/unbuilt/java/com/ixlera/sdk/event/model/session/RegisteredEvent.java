/*
 * Builds a "custom" event with action "client.register" for the given label; the one-argument
 * constructor forwards null params.
 */
package com.ixlera.sdk.event.model.session;

import androidx.annotation.NonNull;

import com.ixlera.sdk.event.Event;
import com.ixlera.sdk.event.TrackerParams;

public final class RegisteredEvent extends Event {

    public RegisteredEvent(@NonNull String label) {
        this(label, null);
    }

    public RegisteredEvent(@NonNull String label, TrackerParams params) {
        super("custom", "client.register", label, params);
    }
}
