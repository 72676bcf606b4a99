package app.price.ui;

import androidx.compose.runtime.StaticProvidableCompositionLocal;

/**
 * Holds a single composition local, built once at class load. Its default throws: a read with no
 * provider fails.
 */
public abstract class CacheHolder {

    public static final StaticProvidableCompositionLocal cache;

    static {
        cache = new StaticProvidableCompositionLocal(() -> {
            throw new IllegalStateException("No active Omnibus variants definition found!");
        });
    }
}
