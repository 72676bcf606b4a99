/*
 * Closeable wrapper whose close just closes the wrapped snapshot, so the same open-count rules
 * apply.
 */
package app.cache.disk;

import java.io.Closeable;

public final class CacheSnapshotHandle implements Closeable {
    public final CacheSnapshot snapshot;

    public CacheSnapshotHandle(CacheSnapshot snapshot) {
        this.snapshot = snapshot;
    }

    @Override
    public void close() {
        snapshot.close();
    }
}
