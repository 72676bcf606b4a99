/*
 * A shared singleton wraps an LruCache of at most 20 entries. getComposition returns the
 * LottieComposition cached under a string key, or null.
 */
package app.text.glyph;

import androidx.collection.LruCache;

import com.airbnb.lottie.LottieComposition;

public final class LottieCompositionCache {

    public static final LottieCompositionCache INSTANCE = new LottieCompositionCache();
    public final LruCache cache;

    public LottieCompositionCache() {
        this.cache = new LruCache(20);
    }

    public final LottieComposition getComposition(String key) {
        // The guard returns null for a null key and keeps it out of LruCache.get, which requires a
        // non-null key.
        if (key == null) {
            return null;
        }
        Object cached = this.cache.get(key);
        return (LottieComposition) cached;
    }
}
