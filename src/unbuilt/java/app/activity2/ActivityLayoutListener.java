/*
 * Reacts to each global layout pass of an activity's view tree by running an AppStartedTask built
 * around this listener on the main thread. Each entry point first asks CrashReporter whether this
 * object is crashing and returns early if so. Any Throwable goes to CrashReporter.handleThrowable
 * instead of reaching the caller.
 */
package app.activity2;

import app.callback2.AppStartedTask;
import dc.CrashReporter;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ActivityLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public static final HashMap cache = new HashMap<>();
    /**
     * A weak reference does not keep the activity reachable, so this listener does not stop it
     * from being collected.
     */
    public final WeakReference activityRef;
    public final Handler handler;
    public final AtomicBoolean scheduled;

    public ActivityLayoutListener(Activity activity) {
        WeakReference weakReference = new WeakReference(activity);
        this.activityRef = weakReference;
        // Bound to the main looper, so a runnable posted from a background thread runs on the main
        // thread.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        this.handler = mainHandler;
        AtomicBoolean atomicBoolean = new AtomicBoolean(false);
        this.scheduled = atomicBoolean;
    }

    public final void dispatchLayoutChange() {
        boolean isOnMainThread;
        if (CrashReporter.isCrashing(this)) {
            return;
        }
        try {
            Runnable runnable = new AppStartedTask(this, 26);
            // Run at once on the main thread, otherwise post it there
            isOnMainThread = Thread.currentThread() == Looper.getMainLooper().getThread();
            if (isOnMainThread) {
                runnable.run();
            } else {
                this.handler.post(runnable);
            }
        } catch (Throwable e) {
            CrashReporter.handleThrowable(this, e);
        }
    }

    @Override
    public final void onGlobalLayout() {
        if (CrashReporter.isCrashing(this)) {
            return;
        }
        try {
            // Layout callbacks arrive on the main thread, so from this path dispatchLayoutChange
            // normally runs the task at once instead of posting it.
            dispatchLayoutChange();
        } catch (Throwable e) {
            CrashReporter.handleThrowable(this, e);
        }
    }
}
