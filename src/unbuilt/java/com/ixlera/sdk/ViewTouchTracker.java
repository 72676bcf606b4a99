/*
 * Base for view tracking. trackViewInteraction turns a view name and params into an auto-tracking
 * interaction event, sent unless the view's class is configured as excluded. getTouchListener
 * reads the touch listener attached to a View by reflecting into Android's private View
 * ListenerInfo.
 */
package com.ixlera.sdk;

import android.util.Log;
import android.view.View;

import com.ixlera.sdk.core.Ixlera;
import com.ixlera.sdk.event.Tracker;
import com.ixlera.sdk.event.TrackerParams;
import com.ixlera.sdk.event.model.interaction.AutoTrackingEvent;

import java.lang.reflect.Field;

public abstract class ViewTouchTracker {
    public void trackViewInteraction(Class viewClass, String viewName, TrackerParams.Builder params) {
        // The entry is added to the caller's builder, which stays changed after the call, and the
        // event is built even when its class is excluded.
        params.add("viewInteraction", viewName);

        AutoTrackingEvent event = AutoTrackingEvent.create(
                AutoTrackingEvent.AutoTrackerEventViewActionType.ViewTrackerEventViewActionTypeInteraction,
                viewName,
                params.build()
        );

        if(!Ixlera.settings.tracker.autoTracking.excludedClasses.contains(viewClass)) {
            Tracker.send(event);
        }
    }

    public View.OnTouchListener getTouchListener(View view) {
        View.OnTouchListener listener = null;
        try {
            Class<?> viewClass = Class.forName("android.view.View");
            Field mListenerInfoField = viewClass.getDeclaredField("mListenerInfo");
            Object mListenerInfo = null;
            if (mListenerInfoField != null) {
                mListenerInfoField.setAccessible(true);
                // If this field holds null, null is returned. A null view makes get throw
                // NullPointerException, which is not caught.
                mListenerInfo = mListenerInfoField.get(view);
            }

            Class listenerInfoClass = Class.forName("android.view.View$ListenerInfo");
            Field mOnTouchListenerField = listenerInfoClass.getDeclaredField("mOnTouchListener");
            if (mOnTouchListenerField != null) {
                mOnTouchListenerField.setAccessible(true);
            }

            if(mOnTouchListenerField != null && mListenerInfo != null) {
                listener = (View.OnTouchListener) mOnTouchListenerField.get(mListenerInfo);
            }

            return listener;
        } catch (NoSuchFieldException e) {
            // Reflection failures are logged, and null is returned.
            Log.e("Reflection", "No Such Field.");
        } catch (IllegalAccessException e) {
            Log.e("Reflection", "Illegal Access.");
        } catch (ClassNotFoundException e) {
            Log.e("Reflection", "Class Not Found.");
        }

        return listener;
    }
}
