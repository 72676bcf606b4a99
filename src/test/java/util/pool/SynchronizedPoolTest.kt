/*
 * Checks a two-slot SynchronizedPool: releases fill it until a third is refused, acquires return
 * items newest first and then null, and releasing an item already held throws
 * IllegalStateException.
 */
package util.pool

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class SynchronizedPoolTest {

    @Test
    fun releasedItemsComeBackLastInFirstOut_andAFullPoolRefuses() {
        val pool = SynchronizedPool(2)
        val a = Any()
        val b = Any()

        assertTrue(pool.release(a))
        assertTrue(pool.release(b))
        assertFalse(pool.release(Any()))
        assertSame(b, pool.acquire())
        assertSame(a, pool.acquire())
        assertNull(pool.acquire())
    }

    @Test
    fun releasingTheSameItemTwiceFails() {
        val pool = SynchronizedPool(2)
        val a = Any()
        pool.release(a)

        // runCatching captures the throw so its exact class can be compared; null means nothing
        // was thrown.
        val thrown = runCatching { pool.release(a) }.exceptionOrNull()

        assertEquals(IllegalStateException::class.java, thrown?.javaClass)
    }
}
