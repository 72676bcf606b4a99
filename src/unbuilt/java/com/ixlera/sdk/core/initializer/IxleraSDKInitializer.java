/*
 * An androidx.startup initializer that registers the activity lifecycle tracker with the
 * application and depends on no other initializers.
 */
package com.ixlera.sdk.core.initializer;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import com.ixlera.sdk.ActivityLifecycleTracker;

import java.util.Arrays;
import java.util.List;

import androidx.startup.Initializer;

public class IxleraSDKInitializer implements Initializer {

    @NonNull
    @Override
    public Void create(@NonNull Context context) {
        // The cast throws ClassCastException if the context passed in is not an Application.
        ActivityLifecycleTracker.getInstance().register((Application) context);
        return null;
    }

    @NonNull
    @Override
    public List<Class<? extends Initializer>> dependencies() {
        return Arrays.asList();
    }
}
