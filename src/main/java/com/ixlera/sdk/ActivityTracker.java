/*
 * Contract for registering on an Application, then reporting foreground state, the current
 * Activity and UI-state changes to listeners.
 */
package com.ixlera.sdk;

import android.app.Activity;
import android.app.Application;

public interface ActivityTracker {

    boolean isInForeground();

    Activity getCurrentActivity();

    void register(Application application);

    void registerUiStateListener(NoOpCallback callback);
}
