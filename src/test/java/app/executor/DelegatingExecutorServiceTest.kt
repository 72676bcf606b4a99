/*
 * Checks that DelegatingExecutorService runs tasks on the ThreadPoolExecutor it wraps and passes
 * shutdown through to it.
 */
package app.executor

import java.util.concurrent.Callable
import java.util.concurrent.Future
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class DelegatingExecutorServiceTest {

    @Test
    fun tasksRunOnTheWrappedPoolAndShutdownReachesIt() {
        // One thread and an unbounded queue, so the tasks run one at a time.
        val pool = ThreadPoolExecutor(1, 1, DelegatingExecutorService.keepAliveMillis, TimeUnit.MILLISECONDS, LinkedBlockingQueue())
        val service = DelegatingExecutorService(pool)

        assertEquals(listOf(1, 2), service.invokeAll(listOf(Callable { 1 }, Callable { 2 })).map { (it as Future<*>).get() })
        assertEquals("done", service.submit(Callable { "done" }).get())

        service.shutdown()
        assertTrue(service.awaitTermination(10, TimeUnit.SECONDS))
        assertTrue(pool.isTerminated)
        // Two invokeAll tasks plus one submit make 3, so every task ran on the wrapped pool.
        assertEquals(3L, pool.completedTaskCount)
    }
}
