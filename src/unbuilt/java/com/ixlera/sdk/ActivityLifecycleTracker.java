/*
 * Follows the app's activities once register is given the Application. It keeps a stack whose top
 * is the current activity, and a count of started activities that drives the UI callbacks.
 * Activities of the two notification receiver classes are not pushed on create or start. The
 * anonymous callback reaches the tracker's state through the static helpers. Each UI listener gets
 * onOpened when the count rises to one and onClosed when it falls to zero, unless a configuration
 * change is under way.
 */
package com.ixlera.sdk;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.ixlera.sdk.injector.receiver.NotificationActionButtonClickReceiver;
import com.ixlera.sdk.injector.receiver.NotificationOpenedReceiver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Stack;

public class ActivityLifecycleTracker implements ActivityTracker {
    /**
     * Filled on the first getInstance call, with no locking around the null check.
     */
    private static ActivityTracker instance;

    private static final Class<?> openedReceiver = NotificationOpenedReceiver.class;
    private static final Class<?> actionButtonReceiver = NotificationActionButtonClickReceiver.class;
    private final List<Class<?>> excludedClasses = Arrays.asList(
            openedReceiver,
            actionButtonReceiver
    );

    private final Stack<Activity> activityStack = new Stack<Activity>();
    private int startedCount = 0;
    /**
     * Holds the flag of the most recently stopped activity. It is set only in onActivityStopped,
     * so it still applies when the next activity starts.
     */
    private boolean changingConfigurations = false;
    private List<NoOpCallback> uiListeners = new ArrayList<NoOpCallback>();

    private void registerLifecycleCallbacks(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {

            @Override
            public void onActivityCreated(@NonNull Activity activity, Bundle bundle) {
                if(!getExcludedClasses(ActivityLifecycleTracker.this).contains(activity.getClass())) {
                    // Removing before pushing moves an already tracked activity to the top instead
                    // of adding a second entry.
                    getActivityStack(ActivityLifecycleTracker.this).remove(activity);
                    getActivityStack(ActivityLifecycleTracker.this).push(activity);
                }
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
                if(!getExcludedClasses(ActivityLifecycleTracker.this).contains(activity.getClass())) {
                    getActivityStack(ActivityLifecycleTracker.this).remove(activity);
                    getActivityStack(ActivityLifecycleTracker.this).push(activity);
                }

                // Rotation example: the stop sets the flag and drops the count from 1 to 0 without
                // a background event. The recreated activity's start raises the count to 1 while
                // the flag is still true, so no foreground event fires either.
                if (ActivityLifecycleTracker.incrementStartedCount(ActivityLifecycleTracker.this) == 1 && !ActivityLifecycleTracker.isChangingConfigurations(ActivityLifecycleTracker.this)) {
                    ActivityLifecycleTracker.triggerForeground(ActivityLifecycleTracker.this);
                }
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) { }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {

            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
                ActivityLifecycleTracker.setChangingConfigurations(ActivityLifecycleTracker.this, activity.isChangingConfigurations());

                if (ActivityLifecycleTracker.decrementStartedCount(ActivityLifecycleTracker.this) == 0 && !ActivityLifecycleTracker.isChangingConfigurations(ActivityLifecycleTracker.this)) {
                    ActivityLifecycleTracker.triggerBackground(ActivityLifecycleTracker.this);
                }
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {
                try {
                    int activityIndex = getActivityStack(ActivityLifecycleTracker.this).indexOf(activity);
                    // An activity missing from the stack, including one of an excluded class, is
                    // pushed here. A tracked one is written back at its own index, so the order
                    // stays the same.
                    if (activityIndex == -1) {
                        getActivityStack(ActivityLifecycleTracker.this).push(activity);
                    } else {
                        getActivityStack(ActivityLifecycleTracker.this).set(activityIndex, activity);
                    }
                } catch (ArrayIndexOutOfBoundsException e) {
                    // Ignore
                }
            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
                // The remove-then-push steps and the absent-only push keep at most one entry per
                // activity, so one removal clears it.
                if(getActivityStack(ActivityLifecycleTracker.this).contains(activity)) {
                    getActivityStack(ActivityLifecycleTracker.this).removeElement(activity);
                }
            }
        });
    }

    public static ActivityTracker getInstance() {
        return instance == null ? instance = new ActivityLifecycleTracker() : instance;
    }

    private void dispatchBackground() {
        for (NoOpCallback cb : uiListeners) {
            cb.onClosed();
        }
    }

    private void dispatchForeground() {
        for (NoOpCallback cb : uiListeners) {
            cb.onOpened();
        }
    }

    @Override
    public boolean isInForeground() {
        // Counts started activities, not resumed ones, so a started but paused activity still
        // counts as foreground.
        return startedCount > 0;
    }

    @Override
    public Activity getCurrentActivity() {
        // Returns null before any activity has been pushed or after all have been destroyed.
        return activityStack.isEmpty() ? null : activityStack.peek();
    }

    @Override
    public void register(Application application) {
        // Calling this again registers a second callback set, so each start and stop changes the
        // count twice.
        registerLifecycleCallbacks(application);
    }

    public static void triggerForeground(ActivityLifecycleTracker instance) {
        instance.dispatchForeground();
    }

    public static void triggerBackground(ActivityLifecycleTracker instance) {
        instance.dispatchBackground();
    }

    @Override
    public void registerUiStateListener(NoOpCallback callback) {
        uiListeners.add(callback);
    }

    public static int decrementStartedCount(ActivityLifecycleTracker instance) {
        ActivityLifecycleTracker i = instance;
        // The pre-decrement returns the new value, which onActivityStopped compares to zero.
        return --i.startedCount;
    }

    public static List getExcludedClasses(ActivityLifecycleTracker instance) {
        return instance.excludedClasses;
    }

    public static int incrementStartedCount(ActivityLifecycleTracker instance) {
        ActivityLifecycleTracker i = instance;
        // The pre-increment returns the new value, so the first started activity yields 1.
        return ++i.startedCount;
    }

    public static Stack getActivityStack(ActivityLifecycleTracker instance) {
        return instance.activityStack;
    }

    public static boolean isChangingConfigurations(ActivityLifecycleTracker instance) {
        return instance.changingConfigurations;
    }

    public static boolean setChangingConfigurations(ActivityLifecycleTracker instance, boolean keepScreenOn) {
        instance.changingConfigurations = keepScreenOn;
        return keepScreenOn;
    }
}
