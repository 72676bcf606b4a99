package app.glide.lifecycle;

import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.util.Util;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Weakly held Glide Targets, each getting the same start, stop and destroy events. A collected
 * target drops out of the set. Every element must be a Target, or the cast throws.
 */
public final class LifecycleListenerSet implements LifecycleListener {
    public final Set listeners = Collections.newSetFromMap(new WeakHashMap<>());

    @Override
    public final void onStart() {
        Iterator iterator = Util.getSnapshot(this.listeners).iterator();
        while (iterator.hasNext()) {
            Target managedTarget = (Target) iterator.next();
            managedTarget.onStart();
        }
    }

    @Override
    public final void onStop() {
        Iterator iterator = Util.getSnapshot(this.listeners).iterator();
        while (iterator.hasNext()) {
            Target managedTarget = (Target) iterator.next();
            managedTarget.onStop();
        }
    }

    @Override
    public final void onDestroy() {
        Iterator iterator = Util.getSnapshot(this.listeners).iterator();
        while (iterator.hasNext()) {
            Target managedTarget = (Target) iterator.next();
            managedTarget.onDestroy();
        }
    }
}
