/*
 * Static entry point for sending events. init creates the lifecycle observer and the delegate
 * once, schedules the app-start event and starts a session, and the other methods rely on the
 * delegate it sets. send passes an event on only when the SDK is enabled and the matching tracking
 * switch is on. The app-start event is built at init but posted 1500 ms later on the main looper,
 * and it is sent only if the app is in the foreground by then.
 */
package com.ixlera.sdk.event;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.ixlera.sdk.ActivityLifecycleTracker;
import com.ixlera.sdk.SdkLog;
import com.ixlera.sdk.core.Ixlera;
import com.ixlera.sdk.core.net.IApiCall;
import com.ixlera.sdk.core.types.enums.HostApplicationType;
import com.ixlera.sdk.event.model.interaction.AppStartedEvent;
import com.ixlera.sdk.injector.inapp.persistence.storage.LibraryExecutors;

@SuppressWarnings({"SameParameterValue", "unused", "WeakerAccess"})
public abstract class Tracker {

    private static TrackerDelegate delegate;
    private static AppLifecycleObserver lifecycleObserver;

    // Building the event here gives it the init time, even though it is sent only after the delay.
    private static void scheduleAppStarted(String origin, HostApplicationType applicationType, String pluginVersion) {
        AppStartedTracker tracker = new AppStartedTracker(applicationType, pluginVersion);
        AppStartedEvent appStartedEvent = tracker.createAppStartedEvent("APP_STARTED");
        // Sent after the delay only if the app is in the foreground by then.
        new Handler(Looper.getMainLooper()).postDelayed(() -> sendIfInForeground(appStartedEvent), 1500);
    }

    private static void sendIfInForeground(AppStartedEvent appStartedEvent) {
        try {
            boolean inForeground = ActivityLifecycleTracker.getInstance().isInForeground();
            SdkLog.logInfo("IxleraAutotracking", "Application is in foreground: " + inForeground);
            if (!inForeground) {
                return;
            }
        } catch (Exception e) {
            // If the foreground check itself throws, the event is still sent.
            e.printStackTrace();
        }
        send(appStartedEvent);
    }

    private static boolean isTrackingEnabled(Event e) {
        if (!Ixlera.settings.sdk.isSDKEnabled()) return false;
        if (e == null) return false;
        String eventClassName = e.getClass().getName();
        // The match is by class name string, so only that exact class uses the auto-tracking
        // switch; its subclasses use the general one.
        if (eventClassName.equals("com.ixlera.sdk.event.model.interaction.AutoTrackingEvent")) {
            if (Ixlera.settings.tracker.autoTracking.enabled) {
                return true;
            }
        } else {
            if (Ixlera.settings.tracker.tracking.enabled) {
                return true;
            }
        }
        return false;
    }

    private static void executeOnNetworkThread(AppStartedEvent appStartedEvent) {
        // Runs send on the library's network executor, without the foreground check that
        // sendAppStarted applies.
        LibraryExecutors.getInstance().networkIO().execute(() -> send(appStartedEvent));
    }

    public static void sendAppStarted(AppStartedEvent appStartedEvent) {
        sendIfInForeground(appStartedEvent);
    }

    public static void sendAppStartedAsync(AppStartedEvent appStartedEvent) {
        executeOnNetworkThread(appStartedEvent);
    }

    public static void flush() {
        delegate.flush();
    }

    public static void init(String origin, HostApplicationType applicationType, String pluginVersion, Application application) {
        // A second call throws, because the delegate or the observer is already set.
        if (delegate != null || lifecycleObserver != null)
            throw new ExceptionInInitializerError("Init method can be called only once");
        lifecycleObserver = new AppLifecycleObserver(application);
        delegate = new TrackerDelegate(applicationType);
        scheduleAppStarted(origin, applicationType, pluginVersion);
        delegate.startSession();
    }

    public static void send(Event event) {
        if (isTrackingEnabled(event)) {
            delegate.track(event);
        }
    }

    // Skips the enabled checks that send applies and returns the delegate's call object.
    public static IApiCall sendImmediately(Event event) {
        return delegate.buildApiCall(event);
    }

    public static void setCustomEmail(String email) {
        delegate.setClientUuid(email);
    }

    public static void setCustomIdentifier(String identifier) {
        delegate.setCustomIdentity(identifier);
    }
}
