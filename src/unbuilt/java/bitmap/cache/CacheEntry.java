package bitmap.cache;

import java.io.Closeable;

import app.filters.ImageSourceKind;
import app.ui.product.BufferedSource2;

/**
 * Callers must close an entry to release whatever it holds open.
 */
public abstract class CacheEntry implements Closeable {
    public abstract ImageSourceKind getMetadata();

    public abstract BufferedSource2 getSource();
}
