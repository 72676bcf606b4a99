package app.text.glyph;

import app.text7.LruCache;

/**
 * Shared instance wrapping an LruCache built with 20. A null key returns null without touching the
 * cache.
 */
public final class LottieCompositionCache {

    public static final LottieCompositionCache INSTANCE = new LottieCompositionCache();
    public final LruCache cache;

    public LottieCompositionCache() {
        this.cache = new LruCache(20);
    }

    public final com.airbnb.lottie.b_2 getComposition(String key) {
        if (key == null) {
            return null;
        }
        Object cached = this.cache.get(key);
        return (com.airbnb.lottie.b_2) cached;
    }
}
