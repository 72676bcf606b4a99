package app.glide.lifecycle;

import app.glide.target.ManagedTarget;
import app.glide.util.ThreadUtils;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Weakly held ManagedTargets, each getting the same start, stop and destroy events. A collected
 * target drops out of the set. Every element must be a ManagedTarget, or the cast throws.
 */
public final class LifecycleListenerSet implements LifecycleListener {
    public final Set listeners = Collections.newSetFromMap(new WeakHashMap<>());

    @Override
    public final void onStart() {
        Iterator iterator = ThreadUtils.snapshot(this.listeners).iterator();
        while (iterator.hasNext()) {
            ManagedTarget managedTarget = (ManagedTarget) iterator.next();
            managedTarget.onStart();
        }
    }

    @Override
    public final void onStop() {
        Iterator iterator = ThreadUtils.snapshot(this.listeners).iterator();
        while (iterator.hasNext()) {
            ManagedTarget managedTarget = (ManagedTarget) iterator.next();
            managedTarget.onStop();
        }
    }

    @Override
    public final void onDestroy() {
        Iterator iterator = ThreadUtils.snapshot(this.listeners).iterator();
        while (iterator.hasNext()) {
            ManagedTarget managedTarget = (ManagedTarget) iterator.next();
            managedTarget.onDestroy();
        }
    }
}
