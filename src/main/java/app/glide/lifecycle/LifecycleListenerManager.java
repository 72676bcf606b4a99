/*
 * Bridges an androidx Lifecycle to a set of LifecycleListener objects. The constructor registers
 * the manager as an observer, and each ON_START, ON_STOP and ON_DESTROY event goes to every
 * listener in the set. A listener added later gets one callback at once that matches the
 * lifecycle's current state. On destroy the manager notifies the listeners first, then unregisters
 * itself from the owner's lifecycle.
 */
package app.glide.lifecycle;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.bumptech.glide.util.Util;

import java.util.HashSet;
import java.util.Iterator;

public final class LifecycleListenerManager implements ListenerRegistry, LifecycleObserver {

    public final Lifecycle lifecycle;
    /**
     * Because this is a set, a listener added twice is stored once, but each addListener call
     * still replays a state callback.
     */
    public final HashSet listeners = new HashSet<>();

    public LifecycleListenerManager(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
        lifecycle.addObserver(this);
    }

    @Override
    public final void removeListener(LifecycleListener listener) {
        this.listeners.remove(listener);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy(@NonNull LifecycleOwner owner) {
        // Iterates over a snapshot, so a listener can add or remove listeners during its callback
        // without breaking the loop.
        Iterator iterator = Util.getSnapshot(this.listeners).iterator();
        while (iterator.hasNext()) {
            LifecycleListener listener = (LifecycleListener) iterator.next();
            listener.onDestroy();
        }
        // Removal comes after the loop, so every listener sees the destroy before the observer is
        // detached.
        owner.getLifecycle().removeObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart(@NonNull LifecycleOwner owner) {
        Iterator iterator = Util.getSnapshot(this.listeners).iterator();
        while (iterator.hasNext()) {
            LifecycleListener listener = (LifecycleListener) iterator.next();
            listener.onStart();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop(@NonNull LifecycleOwner owner) {
        Iterator iterator = Util.getSnapshot(this.listeners).iterator();
        while (iterator.hasNext()) {
            LifecycleListener listener = (LifecycleListener) iterator.next();
            listener.onStop();
        }
    }

    @Override
    public final void addListener(LifecycleListener listener) {
        this.listeners.add(listener);
        // Replay rule: DESTROYED gives onDestroy, STARTED or RESUMED gives onStart, and
        // INITIALIZED or CREATED gives onStop.
        if (this.lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
            listener.onDestroy();
        } else if (this.lifecycle.getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            listener.onStart();
        } else {
            listener.onStop();
        }
    }
}
