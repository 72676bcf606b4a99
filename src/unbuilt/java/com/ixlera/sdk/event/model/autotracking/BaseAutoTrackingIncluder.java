/*
 * Shared base for includers that hook widget listeners and report widget interactions as
 * auto-tracking events. Subclasses fill a TrackerParams builder describing the view and call
 * sendInteractionEvent, which adds the action, wraps the params in an interaction-type
 * AutoTrackingEvent and hands it to Tracker unless the context class is excluded in the global
 * settings. It also reads a view's current touch listener by reflection, since View offers no
 * public getter for it.
 */
package com.ixlera.sdk.event.model.autotracking;

import android.annotation.SuppressLint;
import android.view.View;

import com.ixlera.sdk.core.Ixlera;
import com.ixlera.sdk.event.Tracker;
import com.ixlera.sdk.event.TrackerParams;
import com.ixlera.sdk.event.model.interaction.AutoTrackingEvent;

import java.lang.reflect.Field;

@SuppressWarnings("unchecked")
public abstract class BaseAutoTrackingIncluder {

    /**
     * Returns the view's current TouchListener, read through reflection, or null if it cannot be read.
     */
    public View.OnTouchListener getExistingTouchListener(View view) {
        @SuppressLint("PrivateApi")
        Class viewClass;
        @SuppressLint("PrivateApi")
        Class listenerInfoClass;

        Object listenerInfo = null;
        Field listenerInfoField;
        Field onTouchListenerField;

        View.OnTouchListener existingTouchListener = null;

        try {
            // The touch listener is held in the hidden View$ListenerInfo object referenced by
            // mListenerInfo, so both classes and both fields are looked up by name.
            viewClass = Class.forName("android.view.View");
            listenerInfoClass = Class.forName("android.view.View$ListenerInfo");

            listenerInfoField = viewClass.getDeclaredField("mListenerInfo");
            if (listenerInfoField != null) {
                listenerInfoField.setAccessible(true);
                listenerInfo = listenerInfoField.get(view);
            }

            onTouchListenerField = listenerInfoClass.getDeclaredField("mOnTouchListener");
            if (onTouchListenerField != null) {
                onTouchListenerField.setAccessible(true);
            }

            // If the view has no ListenerInfo object yet, the result stays null.
            if (onTouchListenerField != null && listenerInfo != null) {
                existingTouchListener = (View.OnTouchListener) onTouchListenerField.get(listenerInfo);
            }
        } catch (NoSuchFieldException | IllegalAccessException | ClassNotFoundException e) {
            // do nothing
        }
        return existingTouchListener;
    }

    public void sendInteractionEvent(Class context, String action, TrackerParams.Builder params) {
        params.add("viewInteraction", action);
        AutoTrackingEvent event = AutoTrackingEvent.create(
                AutoTrackingEvent.AutoTrackerEventViewActionType.ViewTrackerEventViewActionTypeInteraction,
                action,
                params.build());

        // A subclass of an excluded class is not matched, because contains compares the Class
        // objects by equality.
        if (!Ixlera.settings.tracker.autoTracking.excludedClasses.contains(context)) {
            Tracker.send(event);
        }
    }

    public interface BaseTrackParams {

    }
}
