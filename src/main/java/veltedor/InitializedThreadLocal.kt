package veltedor

/**
 * Thread-local storage, where current value is initialised from the given [initializer] lambda
 * on each thread, while calling [ThreadLocal.get] first time.
 */
internal class InitializedThreadLocal<T>(val initializer: () -> T) : ThreadLocal<T>() {
    /**
     * Runs once per thread on its first get(), so each thread builds its own value.
     */
    override fun initialValue(): T {
        return initializer()
    }
}
