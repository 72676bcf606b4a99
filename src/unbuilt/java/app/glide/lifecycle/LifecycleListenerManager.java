package app.glide.lifecycle;

import androidx.annotation.NonNull;
import androidx.lifecycle.k0_2;
import androidx.lifecycle.n_2;
import androidx.lifecycle.o_2;
import androidx.lifecycle.p_2;
import androidx.lifecycle.v_2;
import androidx.lifecycle.w_2;

import app.glide.util.ThreadUtils;

import java.util.HashSet;
import java.util.Iterator;

/**
 * Relays host lifecycle events to registered listeners. It subscribes itself to the lifecycle in
 * the constructor and unsubscribes on destroy.
 */
public final class LifecycleListenerManager implements ListenerRegistry, v_2 {

    public final p_2 lifecycle;
    public final HashSet listeners = new HashSet<>();

    public LifecycleListenerManager(p_2 lifecycle) {
        this.lifecycle = lifecycle;
        lifecycle.a(this);
    }

    @Override
    public final void removeListener(LifecycleListener listener) {
        this.listeners.remove(listener);
    }

    @k0_2(n_2.ON_DESTROY)
    public void onDestroy(@NonNull w_2 owner) {
        Iterator iterator = ThreadUtils.snapshot(this.listeners).iterator();
        while (iterator.hasNext()) {
            LifecycleListener listener = (LifecycleListener) iterator.next();
            listener.onDestroy();
        }
        // The observer is removed only after every listener has received onDestroy.
        owner.getLifecycle().c(this);
    }

    @k0_2(n_2.ON_START)
    public void onStart(@NonNull w_2 owner) {
        Iterator iterator = ThreadUtils.snapshot(this.listeners).iterator();
        while (iterator.hasNext()) {
            LifecycleListener listener = (LifecycleListener) iterator.next();
            listener.onStart();
        }
    }

    @k0_2(n_2.ON_STOP)
    public void onStop(@NonNull w_2 owner) {
        Iterator iterator = ThreadUtils.snapshot(this.listeners).iterator();
        while (iterator.hasNext()) {
            LifecycleListener listener = (LifecycleListener) iterator.next();
            listener.onStop();
        }
    }

    @Override
    public final void addListener(LifecycleListener listener) {
        // A listener added late is brought to the current state at once. A destroyed lifecycle
        // gives onDestroy, a state of at least STARTED gives onStart, and anything else gives
        // onStop. The listener stays in the set in every case.
        this.listeners.add(listener);
        if (this.lifecycle.b() == o_2.DESTROYED) {
            listener.onDestroy();
        } else if (this.lifecycle.b().a(o_2.STARTED)) {
            listener.onStart();
        } else {
            listener.onStop();
        }
    }
}
