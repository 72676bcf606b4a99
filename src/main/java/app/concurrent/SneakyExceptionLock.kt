/*
 * A SimpleLock whose lock and unlock do nothing; the companion holds two distinct shared
 * instances.
 */
package app.concurrent

class SneakyExceptionLock : SimpleLock {
    // Rethrows the throwable unchecked; never returns.
    fun asRuntimeException(e: Throwable): RuntimeException = throw e

    override fun lock() {}

    override fun unlock() {}

    companion object {
        @JvmField
        val DEFAULT = SneakyExceptionLock()

        @JvmField
        val NO_OP = SneakyExceptionLock()
    }
}
