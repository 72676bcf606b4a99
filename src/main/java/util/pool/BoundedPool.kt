/*
 * A fixed-capacity LIFO stack of objects. acquire hands back the most recently stored item, or
 * null when empty. release stores an item unless the array is full.
 */
package util.pool

import androidx.core.util.Pools.Pool
import poolitems.PoolableItem

open class BoundedPool : Pool<Any> {

    private val items : Array<Any?>
    private var size = 0

    constructor() {
        items = arrayOfNulls(256)
    }

    constructor(maxSize: Int) {
        require(maxSize > 0) {
            "The max pool size must be > 0"
        }

        items = arrayOfNulls(maxSize)
    }

    override fun release(instance: Any): Boolean {
        // Identity scan over the stored items, so each release costs time linear in size.
        // Releasing the same instance twice throws IllegalStateException.
        check(!isInPool(instance)) { "Already in the pool!" }

        return if (size < items.size) {
            items[size] = instance

            ++size
            true
        } else {
            false
        }
    }

    override fun acquire(): Any? {
        return if (size > 0) {
            --size

            val item = items[size]
            items[size] = null
            item
        } else {
            null
        }
    }

    private fun isInPool(instance: Any): Boolean {
        for (i in 0..<size) {
            if (items[i] === instance) {
                return true
            }
        }

        return false
    }

    /**
     * Unlike release, push skips the duplicate check and drops an item that does not fit.
     */
    fun push(instance: PoolableItem) {
        if (size < items.size) {
            items[size] = instance
            ++size
        }
    }

}
