/*
 * Builds a TypefaceCache from a SynchronizedPool of the given size, the caller's factory and one
 * shared ResetAction.
 */
package pool;

import app.assets.ResetAction;
import cache.TypefaceCache;
import util.pool.SynchronizedPool;

public abstract class Pools {
    public static final ResetAction DEFAULT = new ResetAction(0);

    public static TypefaceCache createPool(int size, Factory factory) {
        return new TypefaceCache(new SynchronizedPool(size), factory, DEFAULT);
    }
}
