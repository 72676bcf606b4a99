/*
 * A custom event built from an action, a label and optional parameters, with type "custom".
 */
package com.ixlera.sdk.event.model;

import androidx.annotation.NonNull;

import com.ixlera.sdk.HostInfo;
import com.ixlera.sdk.core.types.enums.HostApplicationType;
import com.ixlera.sdk.event.Event;
import com.ixlera.sdk.event.TrackerParams;

public final class CustomEvent extends Event {
    public CustomEvent(@NonNull String action, @NonNull String label) {
        this(action, label, null);
    }

    public CustomEvent(@NonNull String action, @NonNull String label, TrackerParams params) {
        super("custom", action, label, params);
    }

    /**
     * The given type is kept only on React Native hosts; any other host replaces it with "custom".
     */
    public CustomEvent(@NonNull String type, @NonNull String action, @NonNull String label, TrackerParams params) {
        super(HostInfo.SdkConstants.hostApplicationType != HostApplicationType.REACT_NATIVE ? "custom" : type, action, label, params);
    }
}
