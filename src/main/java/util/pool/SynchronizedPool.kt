/*
 * Runs release and acquire under one private lock, so concurrent calls do not interleave their
 * size and slot updates.
 */
package util.pool

class SynchronizedPool(maxSize : Int) : BoundedPool(maxSize) {

    private val lock = Any()

    override fun release(instance: Any): Boolean {
        synchronized(lock) {
            return super.release(instance)
        }
    }

    override fun acquire(): Any? {
        synchronized(lock) {
            return super.acquire()
        }
    }
}
