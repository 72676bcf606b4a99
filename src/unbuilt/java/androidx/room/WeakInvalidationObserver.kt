/*
 * Forwards invalidations to a delegate that is held only weakly. Once the delegate has been
 * collected, the next invalidation removes this observer from the tracker's map and lowers the
 * observer count of each of its tables. If any table loses its last observer, triggers are
 * resynced when the database is open.
 */
package androidx.room

import androidx.compose.foundation.lazy.layout.ObservedTableTracker

import java.lang.ref.WeakReference
import java.util.Arrays

/**
 * implementation of [InvalidationObserver] that uses a [WeakReference] to a TrackedTableSource delegate implementation.
 */
class WeakInvalidationObserver(
    @JvmField val tracker: InvalidationTracker,
    delegate: TrackedTableSource
) : InvalidationObserver(delegate.tableNames) {

    @JvmField
    val delegateRef: WeakReference<TrackedTableSource> = WeakReference<TrackedTableSource>(delegate)

    override fun onInvalidated(tables: Set<String>) {
        val delegate: TrackedTableSource? = this.delegateRef.get()
        if (delegate == null) {
            // The delegate is gone: unregister this observer and release its tables.
            val tracker: InvalidationTracker = tracker
            val observer_entry: ObserverEntry?
            run {
                val observerMap = tracker.observerMap
                // The entry is removed under the map's lock. If two invalidations race, only one
                // gets a non-null entry and releases the tables; the other returns.
                synchronized(observerMap) { observer_entry = observerMap.remove(this) as ObserverEntry? }
            }
            if (observer_entry == null) {
                return
            } else {
                val observer: ObservedTableTracker = tracker.observedTableTracker
                val entryTableIds: IntArray = observer_entry.tableIds
                // The loop works on a copy of the entry's ids.
                val tableIds: IntArray = Arrays.copyOf(entryTableIds, entryTableIds.size)
                var reobserve: Boolean = false
                synchronized(observer) {
                    for (tableId in tableIds) {
                        val tableObservers: LongArray = observer.tableObservers
                        // A count of 1 means this was the table's last observer: the count drops
                        // to 0 and the tracker is marked as needing sync. For example, counts of 1
                        // and 3 for two tables become 0 and 2, and reobserve is set.
                        if (tableObservers[tableId] == 1L) {
                            reobserve = true
                            observer.needsSync = true
                        }
                        tableObservers[tableId]--
                    }
                }
                val reobserve1: Boolean = reobserve
                if (reobserve1) {
                    val db: RoomDatabase = tracker.database
                    // Triggers are resynced only on an open database; when it is closed, nothing
                    // more is done here.
                    if (db.isOpenInternal) {
                        tracker.syncTriggers(db.openHelper.writableDatabase)
                        return
                    } else {
                        return
                    }
                }
            }
        } else {
            delegate.onInvalidated(tables)
        }
    }
}
