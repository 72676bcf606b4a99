/*
 * Decodes a cache entry in an interruptible block while holding a semaphore permit, so the
 * semaphore limits how many decodes run at once.
 */
package bitmap.cache

import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.sync.Semaphore
import image.result.ImageRequestOptions

class ImageDecodeTask(
    val entry: CacheEntry,
    val options: ImageRequestOptions,
    val semaphoreLimit: Semaphore,
    val parent: ImageRequest?
) {
    suspend fun acquireAndGet(): DrawableEntry {
        semaphoreLimit.acquire()
        try {
            return runInterruptible {
                decodeEntry(this)
            }
        } finally {
            // Releasing in finally returns the permit even when the decode fails or is cancelled.
            semaphoreLimit.release()
        }
    }
}
