/*
 * Cache entry backed by a file. It opens one buffered source over the file on first use, and on
 * close it shuts that source and an optional extra closeable. getSource and close share the closed
 * flag and the source under the instance lock, so no source can be opened once close has run.
 */
package bitmap.cache;

import java.io.Closeable;
import java.io.IOException;

import coil.decode.ImageSource.Metadata;
import okhttp3.internal.Util;
import okio.BufferedSource;
import okio.FileSystem;
import okio.Okio;
import okio.Path;

public final class FileCacheEntry extends CacheEntry {
    public final Path file;
    public final FileSystem fileSystem;
    public final String key;
    public final Closeable closeable;
    public boolean closed;
    public BufferedSource bufferedSource;

    public FileCacheEntry(Path path, FileSystem fileSystem, String key, Closeable closeable) {
        super();
        this.file = path;
        this.fileSystem = fileSystem;
        this.key = key;
        this.closeable = closeable;
    }

    @Override
    public final Metadata getMetadata() {
        // Has no metadata to report, so callers get null.
        return null;
    }

    @Override
    public final synchronized BufferedSource getSource() throws IOException {
        BufferedSource source;
        // After close, every call fails with IllegalStateException instead of reopening the file.
        if (this.closed) {
            throw new IllegalStateException("closed");
        } else {
            // Repeated calls return the same source object, so each read continues from where the
            // previous caller stopped.
            source = this.bufferedSource;
            if (source != null) {
                return source;
            } else {
                source = Okio.buffer(this.fileSystem.source(this.file));
                this.bufferedSource = source;
                return source;
            }
        }
    }

    @Override
    public final synchronized void close() {
        this.closed = true;
        BufferedSource source = this.bufferedSource;
        if (source != null) {
            Util.closeQuietly(source);
        }

        Closeable closeable = this.closeable;
        if (closeable != null) {
            Util.closeQuietly(closeable);
        }
    }
}
