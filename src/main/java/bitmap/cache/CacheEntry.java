/*
 * Abstract cache hit. It exposes decode metadata and a readable source, and it is closed when
 * done.
 */
package bitmap.cache;

import java.io.Closeable;
import java.io.IOException;

import coil.decode.ImageSource.Metadata;
import okio.BufferedSource;

public abstract class CacheEntry implements Closeable {
    public abstract Metadata getMetadata();

    public abstract BufferedSource getSource() throws IOException;
}
