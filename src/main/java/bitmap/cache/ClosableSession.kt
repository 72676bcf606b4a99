/*
 * Wraps an optional buffered source as a cache entry that serves it until closed. getSource and
 * close are both synchronized on the instance, so a close cannot interleave with a read of the
 * flag.
 */
package bitmap.cache

import coil.decode.ImageSource.Metadata as ImageSourceKind
import okhttp3.internal.closeQuietly
import okio.BufferedSource

class ClosableSession(
    val session: BufferedSource?,
    val sessionFactory: () -> Unit,
    val settings: ImageSourceKind,
) : CacheEntry() {

    var closed: Boolean = false

    override fun getMetadata(): ImageSourceKind = settings

    @Synchronized
    override fun getSource(): BufferedSource {
        if (closed) {
            throw IllegalStateException("closed")
        }
        // There is nothing to fall back to when no session was given.
        return session ?: throw NullPointerException()
    }

    @Synchronized
    override fun close() {
        // The flag is set before the source is closed, so any later getSource fails with
        // IllegalStateException instead of handing out a closed source.
        closed = true
        session?.let { it.closeQuietly() }
    }
}
