package androidx.room

/**
 * Watches the given tables and is told which of them were invalidated.
 */
abstract class InvalidationObserver(@JvmField val tableNames: Array<String>) {

    /**
     * ObserverEntry calls this only with a non-empty subset of its table names.
     */
    abstract fun onInvalidated(tables: Set<String>)
}
