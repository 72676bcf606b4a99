/*
 * Base view model that owns resources and closes them when it is cleared. Resources are registered
 * either under a string key or anonymously. All keyed map access goes through the registry's lock.
 * clear() marks the registry closed before closing anything, so a resource added after clearing is
 * closed at once rather than stored.
 */
package androidx.lifecycle

import app.closeables.CloseableRegistry
import java.io.Closeable

abstract class ViewModel {

    open fun onCleared() = Unit

    fun <T : AutoCloseable> getCloseable(key: String): T? {
        // A stored value of a different type yields null, because the safe cast fails instead of
        // throwing.
        return impl?.run { synchronized(impl.lock) { entries[key] } } as? T
    }

    fun addCloseable(key: String, closeable: AutoCloseable) {
        impl?.let {
            // After clear() the new resource is closed immediately and never stored.
            if (it.closed) {
                CloseableRegistry.closeQuietly(closeable)
                return@let
            }

            var oldValue: AutoCloseable?
            synchronized(it.lock) { oldValue = it.entries.put(key, closeable) }
            // Putting a key that already exists replaces the old value, and that old value is
            // closed outside the lock. On first insertion oldValue is null.
            CloseableRegistry.closeQuietly(oldValue)
        }
    }

    open fun addCloseable(closeable: AutoCloseable) {
        impl?.addCloseable(closeable)
    }

    @of0.d_2
    open fun addCloseable(closeable: Closeable) {
        impl?.addCloseable(closeable)
    }

    internal fun clear() {
        impl?.let {
            // Because the flag is checked, a second clear() closes nothing again. onCleared()
            // still runs on every call.
            if (!it.closed) {
                it.closed = true
                synchronized(it.lock) {
                    for (`object` in it.entries.values) {
                        CloseableRegistry.closeQuietly(`object`)
                    }
                    for (autoCloseable in it.closeables) {
                        CloseableRegistry.closeQuietly(autoCloseable)
                    }
                    // Anonymous closeables are removed after closing, but keyed entries stay in
                    // the map and remain reachable through getCloseable.
                    it.closeables.clear()
                }
            }
        }
        onCleared()
    }

    private val impl: CloseableRegistry? = CloseableRegistry()
}
