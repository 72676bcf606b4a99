package app.concurrent

/** Written for its implementer `SneakyExceptionLock`: a lock with lock and unlock only. */
interface SimpleLock {
    fun lock()

    fun unlock()
}
