/*
 * Holds an int-keyed object map whose clear runs under the instance lock.
 */
package app.vector;

import kotlin.Unit;

import androidx.collection.MutableIntObjectMap;

public final class SynchronizedCache {
    public final MutableIntObjectMap entries = new MutableIntObjectMap();

    public final void clear() {
        // Only clear takes this lock; the map itself is public.
        synchronized (this) {
            this.entries.clear();
            Unit unit = Unit.INSTANCE;
        }
    }
}
