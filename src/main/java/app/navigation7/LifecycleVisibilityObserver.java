/*
 * Keeps a shared list of visible back-stack entries in step with one entry's lifecycle. On each
 * event the entry is added if alwaysAdd is set or the event is ON_START, and removed on ON_STOP.
 * The contains checks keep the entry from appearing twice.
 */
package app.navigation7;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.List;

import androidx.navigation.NavBackStackEntry;

public final class LifecycleVisibilityObserver implements LifecycleEventObserver {
    public final boolean alwaysAdd;
    public final NavBackStackEntry entry;
    public final List visibleEntries;

    public LifecycleVisibilityObserver(List list, NavBackStackEntry navBackStackEntry, boolean z) {
        this.alwaysAdd = z;
        this.visibleEntries = list;
        this.entry = navBackStackEntry;
    }

    @Override // androidx.lifecycle.LifecycleEventObserver
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event lifecycleEvent) {
        boolean z = this.alwaysAdd;
        List list = this.visibleEntries;
        NavBackStackEntry backStackEntry = this.entry;
        if (z && !list.contains(backStackEntry)) {
            list.add(backStackEntry);
        }
        // With alwaysAdd true, an ON_STOP event first adds a missing entry and then removes it, so
        // the entry ends up absent.
        if (lifecycleEvent == Lifecycle.Event.ON_START && !list.contains(backStackEntry)) {
            list.add(backStackEntry);
        }
        if (lifecycleEvent == Lifecycle.Event.ON_STOP) {
            list.remove(backStackEntry);
        }
    }
}
