/*
 * Tracks one cache key. The entry has two value slots, and each slot has a clean file and a
 * temporary dirty file in the cache directory. It also holds the slot sizes, the current editor
 * and the number of open snapshots. snapshot gives out a read handle only when the entry is
 * readable, has no editor and is not dirty, and only if every clean file still exists. If a clean
 * file is missing, the entry is removed and null is returned.
 */
package app.cache.disk;

import androidx.compose.foundation.lazy.layout.CacheEditor;

import java.io.IOException;
import java.util.ArrayList;

import app.ui.product.ImageHandler;

public final class CacheEntry {
    public final DiskCache cache;
    public final String key;
    public final long[] sizes;
    public final ArrayList cleanFiles;
    public final ArrayList dirtyFiles;
    public boolean readable;
    public boolean dirty;
    public CacheEditor currentEditor;
    public int openCount;

    public CacheEntry(DiskCache p0, String p1) {
        super();
        this.cache = p0;
        this.key = p1;
        this.sizes = new long[2];
        this.cleanFiles = new ArrayList(2);
        this.dirtyFiles = new ArrayList(2);
        // The builder holds "key." and is cut back to that length after each slot. For key "abc",
        // slot 0 gives abc.0 and abc.0.tmp, and slot 1 gives abc.1 and abc.1.tmp.
        StringBuilder fileBuilder = new StringBuilder(p1).append('.');
        int truncateTo = fileBuilder.length();
        int i = 0;
        while (i < 2) {
            fileBuilder.append(i);
            this.cleanFiles.add(this.cache.directory.resolve(fileBuilder.toString()));
            fileBuilder.append(".tmp");
            this.dirtyFiles.add(this.cache.directory.resolve(fileBuilder.toString()));
            fileBuilder.setLength(truncateTo);
            ++i;
        }
    }

    public final CacheSnapshot snapshot() {
        if (!this.readable || this.currentEditor != null || this.dirty) {
            return null;
        }
        ArrayList cleanFiles = this.cleanFiles;
        int i = 0;
        int size = cleanFiles.size();
        DiskCache cache = this.cache;
        while (i < size) {
            ImageHandler imageHandler = (ImageHandler)cleanFiles.get(i);
            if (!cache.fileSystem.exists(imageHandler)) {
                // Any IOException from removing the entry is swallowed, and the caller still
                // receives null.
                try {
                    cache.removeEntry(this);
                } catch (IOException iOException) {
                }
                return null;
            }
            ++i;
        }
        // Each snapshot raises openCount. CacheSnapshot.close lowers it again and removes a dirty
        // entry once the count reaches zero.
        ++this.openCount;
        return new CacheSnapshot(cache, this);
    }
}
