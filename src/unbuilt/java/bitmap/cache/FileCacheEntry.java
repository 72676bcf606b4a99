package bitmap.cache;

import java.io.Closeable;

import app.filters.ImageSourceKind;
import app.ui.product.BufferedSource;
import app.ui.product.BufferedSource2;
import app.ui.product.BufferedSourceFactory;
import app.ui.product.FilePath;
import app.ui.product.FileSystem;
import utils.ImageDimensionCalc;

/**
 * Reads a cached file lazily and owns both the opened source and the extra closeable.
 */
public final class FileCacheEntry extends CacheEntry {
    public final FilePath file;
    public final FileSystem fileSystem;
    public final String key;
    public final Closeable closeable;
    public boolean closed;
    public BufferedSource bufferedSource;

    public FileCacheEntry(FilePath path, FileSystem fileSystem, String key, Closeable closeable) {
        super();
        this.file = path;
        this.fileSystem = fileSystem;
        this.key = key;
        this.closeable = closeable;
    }

    @Override
    public final ImageSourceKind getMetadata() {
        // No metadata is offered for file entries.
        return null;
    }

    /**
     * Synchronized so concurrent callers share one buffered source instead of opening the file
     * twice.
     */
    @Override
    public final synchronized BufferedSource2 getSource() {
        BufferedSource source;
        if (this.closed) {
            // Once closed, the entry cannot hand out a source again.
            throw new IllegalStateException("closed");
        } else {
            source = this.bufferedSource;
            if (source != null) {
                return source;
            } else {
                source = BufferedSourceFactory.buffer(this.fileSystem.source(this.file));
                this.bufferedSource = source;
                return source;
            }
        }
    }

    @Override
    public final synchronized void close() {
        // Marked closed first so that any later getSource call fails instead of reopening the
        // file.
        this.closed = true;
        BufferedSource source = this.bufferedSource;
        if (source != null) {
            // Close failures are suppressed so the closeable below is still closed.
            ImageDimensionCalc.closeQuietly(source);
        }

        Closeable closeable = this.closeable;
        if (closeable != null) {
            ImageDimensionCalc.closeQuietly(closeable);
        }
    }
}
