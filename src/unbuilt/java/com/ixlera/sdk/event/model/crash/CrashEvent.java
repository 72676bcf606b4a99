/*
 * Reports a "custom" event with action "client.applicationCrashed". Its tracker params are marked
 * non-null, and there is no shorter constructor.
 */
package com.ixlera.sdk.event.model.crash;

import androidx.annotation.NonNull;

import com.ixlera.sdk.event.Event;
import com.ixlera.sdk.event.TrackerParams;

public class CrashEvent extends Event {
    public CrashEvent(@NonNull String label, @NonNull TrackerParams trackerParams) {
        super("custom", "client.applicationCrashed", label, trackerParams);
    }
}
