/*
 * Collects AutoCloseable objects in insertion-ordered collections guarded by one lock object. A
 * volatile closed flag makes addCloseable close late arrivals at once rather than storing them.
 */
package app.closeables

import java.util.LinkedHashMap
import java.util.LinkedHashSet

class CloseableRegistry {
    @Volatile
    private var closed = false

    private val lock: Any = Object()

    private val keyedCloseables: MutableMap<Any, AutoCloseable> = LinkedHashMap()
    private val taggedCloseables = LinkedHashSet<AutoCloseable>()

    fun addCloseable(closeable: AutoCloseable) {
        // Once the registry is closed, new closeables are closed right away
        if (closed) {
            closeQuietly(closeable)
            return
        }

        synchronized(lock) {
            taggedCloseables += closeable
        }
    }

    companion object {
        @JvmStatic
        fun closeQuietly(closeable: AutoCloseable?) {
            try {
                closeable?.close()
            } catch (e: Exception) {
                // A null argument does nothing, and any exception from close is rethrown wrapped
                // in a RuntimeException.
                throw RuntimeException(e)
            }
        }
    }
}
