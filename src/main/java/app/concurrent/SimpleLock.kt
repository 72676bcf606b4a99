package app.concurrent

/** A lock with lock and unlock only; `SneakyExceptionLock` implements it. */
interface SimpleLock {
    fun lock()

    fun unlock()
}
