/*
 * Read handle for one entry, returned by CacheEntry.snapshot. Closing it decrements the entry's
 * open count while holding the cache lock. When the last open snapshot closes on an entry marked
 * dirty, the entry is removed, and any IOException from that removal is rethrown as
 * UncheckedIOException.
 */
package app.cache.disk;

import java.io.Closeable;
import java.io.IOException;
import java.io.UncheckedIOException;

import kotlin.Unit;
import kotlin.text.Regex;

/**
 * A snapshot of the values for an entry.
 */
public final class CacheSnapshot implements Closeable {
    public final DiskCache cache;
    public final CacheEntry entry;
    public boolean closed;

    public CacheSnapshot(DiskCache cache, CacheEntry entry) {
        this.cache = cache;
        this.entry = entry;
    }

    @Override public void close() {
        // The closed flag makes repeated close calls do nothing, so openCount falls only once per
        // snapshot.
        if (closed) return;
        closed = true;
        DiskCache cache = this.cache;
        synchronized (cache) {
            CacheEntry entry = this.entry;
            entry.openCount--;
            if (entry.openCount == 0 && entry.dirty) {
                Regex legalKeyPattern = DiskCache.LEGAL_KEY_PATTERN;
                try {
                    cache.removeEntry(entry);
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            }
            Unit unit = Unit.INSTANCE;
        }
    }
}
