/*
 * Key that pairs an image request with a coroutine semaphore. All instances compare equal and
 * share one hash, so any two keys are interchangeable in maps.
 */
package bitmap.cache;

import kotlinx.coroutines.sync.Semaphore;
import kotlinx.coroutines.sync.SemaphoreKt;
import sync.SemaphoreDefaults;

public final class CacheKey {
    public final ImageRequest ownerRef;
    public final Semaphore mask;

    public CacheKey(int keyId, ImageRequest ownerRef) {
        this.ownerRef = ownerRef;
        int defaultValue = SemaphoreDefaults.DEFAULT;
        // keyId becomes the semaphore's permit count, with no permits acquired yet. kotlinx
        // requires the count to be positive.
        this.mask = SemaphoreKt.Semaphore(keyId, 0);
    }

    // Every instance is interchangeable, so equality depends only on the type.
    @Override
    public final boolean equals(Object other) {
        return other instanceof CacheKey;
    }

    @Override
    public final int hashCode() {
        return CacheKey.class.hashCode();
    }
}
