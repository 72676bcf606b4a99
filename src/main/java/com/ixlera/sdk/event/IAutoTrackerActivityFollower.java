/*
 * Contract that hooks an Application, reports the current Activity and accepts
 * foreground/background listeners.
 */
package com.ixlera.sdk.event;

import android.app.Activity;
import android.app.Application;

public interface IAutoTrackerActivityFollower
{
    void register(Application application);
    Activity getCurrentActivity();
    void registerUiStateListener(OnUiStateChangeListener listener);
}
