package app.timeout

import android.app.Application
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog

/** The timed runner: results, failures, a timeout with the worker's frames, and a nested call's report. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TimeoutExecutorTest {
    @Test
    fun resultsFailuresAndTimeoutsComeBackAsResults() {
        assertEquals(42, TimeoutExecutor.runWithTimeout(10_000L) { 42 }.getOrThrow())

        // A failing operation's exception comes back as the failure's cause, not as a timeout.
        val failure = TimeoutExecutor.runWithTimeout(10_000L) { throw IllegalArgumentException("bad") }.exceptionOrNull()
        assertTrue(failure is ExecutionException)
        assertTrue(failure!!.cause is IllegalArgumentException)

        // Too slow: a timeout holding the worker's frames, and the worker is interrupted.
        val interrupted = CountDownLatch(1)
        val timeout = TimeoutExecutor.runWithTimeout(50L) {
            try {
                Thread.sleep(5_000L)
            } catch (e: InterruptedException) {
                interrupted.countDown()
            }
        }.exceptionOrNull()
        assertTrue(timeout is ExecutionTimeoutException)
        assertTrue((timeout as ExecutionTimeoutException).threadStackTrace!!.isNotEmpty())
        assertTrue(interrupted.await(10, TimeUnit.SECONDS))

        // A call inside the guard is reported, and still runs.
        NestedCallGuard.isGuardActive.set(true)
        try {
            assertEquals(7, TimeoutExecutor.runWithTimeout(10_000L) { 7 }.getOrThrow())
        } finally {
            NestedCallGuard.isGuardActive.remove()
        }
        assertEquals(1, ShadowLog.getLogsForTag("Crashlytics").count { it.throwable is IllegalStateException })
    }
}
