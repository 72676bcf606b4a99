package app.vector;

import kotlin.Unit;

import app.text7.EntryList;

/**
 * clear holds the monitor of this object. Any other access to entries needs the same lock to stay
 * consistent with it.
 */
public final class SynchronizedCache {
    public final EntryList entries = new EntryList();

    public final void clear() {
        synchronized (this) {
            this.entries.clear();
            Unit unit = Unit.INSTANCE;
        }
    }
}
