/*
 * Tracks which Activity is on top and whether the app is in the foreground, using activity
 * lifecycle callbacks that are registered once register is called with the Application. The
 * lifecycle events keep a stack with the most recently created or started activity on top, and
 * getCurrentActivity reads that top entry. A counter of started activities drives the foreground
 * and background notifications to the registered listeners, and configuration changes are kept
 * from triggering them. Callers get one shared instance through getInstance.
 */
package com.ixlera.sdk.event;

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

/**
 * This Activity follower can be used for determining which Activity is currently in foreground,
 * independently of it being started or not. This is done by registering ActivityLifecycleCallbacks
 * with the application.
 */
public class AutoTrackerActivityFollower implements IAutoTrackerActivityFollower
{
    private static IAutoTrackerActivityFollower instance = null;

    private static final Class<?> notificationOpenedClass = NotificationOpenedReceiver.class;

    private static final Class<?> notificationActionClass = NotificationActionButtonClickReceiver.class;

    /**
     * Each activity appears at most once, because every push from create or start comes after
     * removing that activity and the save-state path pushes only when the activity is absent.
     */
    private final Stack<Activity> activityStack = new Stack<>();

    /**
     * Number of activities currently between started and stopped, ignored classes included.
     */
    private int startedCount = 0;
    /**
     * Result of isChangingConfigurations for the last stopped activity; while it is true, both
     * foreground and background notifications are blocked.
     */
    private boolean changingConfigurations = false;
    private List<OnUiStateChangeListener> uiStateListeners = new ArrayList<>();

    /**
     * Receiver activities are matched by exact class; they are kept off the stack but are still
     * counted as started.
     */
    private final List<Class<?>> ignoredActivityClasses = Arrays.asList(
        notificationOpenedClass,
        notificationActionClass
    );

    public static IAutoTrackerActivityFollower getInstance()
    {
        if(AutoTrackerActivityFollower.instance == null)
        {
            AutoTrackerActivityFollower.instance = new AutoTrackerActivityFollower();
        }
        return AutoTrackerActivityFollower.instance;
    }

    private void notifyBackground()
    {
        for(OnUiStateChangeListener listener : this.uiStateListeners)
        {
            listener.onBackground();
        }
    }

    private void notifyForeground()
    {
        for(OnUiStateChangeListener listener : this.uiStateListeners)
        {
            listener.onForeground();
        }
    }

    @Override
    public void register(Application application)
    {
        this.registerLifecycleCallbacks(application);
    }

    @Override
    public Activity getCurrentActivity()
    {
        // Stack.peek throws EmptyStackException when no activity has been tracked yet, so call
        // this only after an activity has been created or started.
        return this.activityStack.peek();
    }

    @Override
    public void registerUiStateListener(OnUiStateChangeListener listener)
    {
        this.uiStateListeners.add(listener);
    }

    private void registerLifecycleCallbacks(Application application)
    {
        application.registerActivityLifecycleCallbacks(
            new Application.ActivityLifecycleCallbacks()
            {

                @Override
                public void onActivityResumed(@NonNull Activity activity) {
                }

                @Override
                public void onActivityCreated(@NonNull Activity activity, Bundle bundle)
                {
                    if(ignoredActivityClasses.contains(activity.getClass()))
                    {
                        return;
                    }
                    activityStack.remove(activity); //In case we missed onDestroyed
                    activityStack.push(activity);
                }

                @Override
                public void onActivityStarted(@NonNull Activity activity)
                {
                    // Removing and then pushing moves an activity that is already tracked to the
                    // top; for example, returning to A over B makes A current again.
                    if(!ignoredActivityClasses.contains(activity.getClass()))
                    {
                        activityStack.remove(activity);
                        activityStack.push(activity);
                    }
                    startedCount++;
                    // Foreground fires when the count goes from 0 to 1. During a rotation, the old
                    // instance stops with changingConfigurations true, so the count drops to 0
                    // without a background call, and the new instance brings it back to 1 without
                    // a foreground call.
                    if(startedCount == 1 && !changingConfigurations)
                    {
                        notifyForeground();
                    }
                }

                @Override
                public void onActivityPaused(@NonNull Activity activity)
                {

                }

                @Override
                public void onActivityStopped(@NonNull Activity activity)
                {
                    changingConfigurations = activity.isChangingConfigurations();
                    startedCount--;
                    if(startedCount == 0 && !changingConfigurations)
                    {
                        notifyBackground();
                    }
                }

                @Override
                public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle)
                {
                    try
                    {
                        int location = activityStack.indexOf(activity);
                        // A missing activity is pushed on top, while a found one is written back
                        // at its own index and keeps its position; this path does not check
                        // ignoredActivityClasses.
                        if (location == -1) //Possibly missed onStarted
                        {
                            activityStack.push(activity);
                        } else {
                            activityStack.set(location, activity);
                        }
                    }
                    catch(ArrayIndexOutOfBoundsException indexOutOfBoundsException)
                    {
                    }
                }

                @Override
                public void onActivityDestroyed(@NonNull Activity activity)
                {
                    // Removes the destroyed activity, so getCurrentActivity falls back to the one
                    // below it.
                    if(activityStack.contains(activity))
                    {
                        activityStack.removeElement(activity);
                    }
                }
            }
        );
    }
}
