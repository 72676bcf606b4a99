/*
 * Builds screen-tracking events only through the static factory create, since the constructor is
 * private. Every instance has type "custom" and an action chosen from the view action type.
 */
package com.ixlera.sdk.event.model.interaction;

import androidx.annotation.NonNull;

import com.ixlera.sdk.event.Event;
import com.ixlera.sdk.event.TrackerParams;

public final class AutoTrackingEvent extends Event {

    public enum AutoTrackerEventViewActionType {
        ViewTrackerEventViewActionTypeInteraction,
        ViewTrackerEventViewActionTypeVisited
    }

    private AutoTrackingEvent(@NonNull String type, String action, @NonNull String label, TrackerParams trackerParams) {
        super(type, action, label, trackerParams);
    }

    public static AutoTrackingEvent create(@NonNull AutoTrackerEventViewActionType viewActionType, @NonNull String label, TrackerParams trackerParams) {

        String action;
        // Only the Interaction value maps to "screen.interaction". The Visited value falls through
        // to "screen.view", the same action VisitedScreenEvent uses.
        if (viewActionType == AutoTrackerEventViewActionType.ViewTrackerEventViewActionTypeInteraction) {
            action = "screen.interaction";
        } else {
            action = "screen.view";
        }

        return new AutoTrackingEvent("custom", action, label, trackerParams);
    }
}
