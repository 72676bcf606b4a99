package app.navigation7;

import androidx.lifecycle.n_2;
import androidx.lifecycle.u_2;
import androidx.lifecycle.w_2;

import java.util.List;

import app.navigation.core.NavBackStackEntry;

/**
 * Keeps the shared visible list in step with the entry's lifecycle events.
 */
public final class LifecycleVisibilityObserver implements u_2 {
    public final boolean alwaysAdd;
    public final NavBackStackEntry entry;
    public final List visibleEntries;

    public LifecycleVisibilityObserver(List list, NavBackStackEntry navBackStackEntry, boolean z) {
        this.alwaysAdd = z;
        this.visibleEntries = list;
        this.entry = navBackStackEntry;
    }

    @Override // androidx.lifecycle.u_2
    public final void a(w_2 lifecycleOwner, n_2 lifecycleEvent) {
        boolean z = this.alwaysAdd;
        List list = this.visibleEntries;
        NavBackStackEntry backStackEntry = this.entry;
        // With alwaysAdd, any event adds the entry. The contains checks prevent duplicates.
        if (z && !list.contains(backStackEntry)) {
            list.add(backStackEntry);
        }
        if (lifecycleEvent == n_2.ON_START && !list.contains(backStackEntry)) {
            list.add(backStackEntry);
        }
        // Runs last, so on ON_STOP the entry is removed even when alwaysAdd just added it.
        if (lifecycleEvent == n_2.ON_STOP) {
            list.remove(backStackEntry);
        }
    }
}
