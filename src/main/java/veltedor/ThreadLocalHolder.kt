/*
 * Wraps one thread-local map, created as a fresh LinkedHashMap on each thread's first access.
 */
package veltedor

internal class ThreadLocalHolder {
    val local = InitializedThreadLocal(CollectionFactory.MAP)
}
