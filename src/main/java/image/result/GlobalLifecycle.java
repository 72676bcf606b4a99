/*
 * Provides a lifecycle that is permanently in the resumed state, for requests that have no
 * lifecycle of their own. Any observer added to it is driven straight through create, start and
 * resume on the calling thread. No later events are ever sent, so removing an observer has nothing
 * to undo.
 */
package image.result;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;

public final class GlobalLifecycle extends Lifecycle {
    public static final GlobalLifecycle INSTANCE = new GlobalLifecycle();
    /**
     * OWNER is the owner that observers receive, and its getLifecycle returns INSTANCE, so the two
     * objects point at each other.
     */
    public static final GlobalLifecycleOwner OWNER = new GlobalLifecycleOwner();

    public final String toString() {
        return "coil.request.GlobalLifecycle";
    }

    @Override
    public final Lifecycle.State getCurrentState() {
        // Always RESUMED, so any check for at least STARTED passes at once.
        return Lifecycle.State.RESUMED;
    }

    @Override
    public final void addObserver(LifecycleObserver lifecycleObserver) {
        // Only DefaultLifecycleObserver is accepted, because its per-event callbacks can be called
        // directly. Any other observer type gets an IllegalArgumentException.
        if (lifecycleObserver instanceof DefaultLifecycleObserver) {
            DefaultLifecycleObserver defaultLifecycleObserver = (DefaultLifecycleObserver) lifecycleObserver;
            GlobalLifecycleOwner globalLifecycleOwner = OWNER;
            defaultLifecycleObserver.onCreate(globalLifecycleOwner);
            defaultLifecycleObserver.onStart(globalLifecycleOwner);
            defaultLifecycleObserver.onResume(globalLifecycleOwner);
            return;
        }
        throw new IllegalArgumentException(lifecycleObserver + " must implement androidx.lifecycle.DefaultLifecycleObserver.");
    }

    @Override
    public final void removeObserver(LifecycleObserver lifecycleObserver) {
    }
}
