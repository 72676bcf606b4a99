/*
 * Calls SuspendUseCaseInvoker.execute by reflection, with a SuspendingCallback as its
 * continuation, the way a Java caller would. The invoker's delegate is a state flow holding 1. The
 * collector records that value, suspends once with yield, and then throws.
 * suspendCoroutineUninterceptedOrReturn hands the test's continuation to the callback, so the
 * outer call ends either with what invoke returns or with a later resume through the callback.
 */
package app.usecase

import android.app.Application
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A collection run through SuspendingCallback, execute's Java frame. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SuspendingCallbackTest {

    @Test
    fun aCollectorThatStopsAfterSuspendingEndsTheCollectionWithItsOwnFailure() = runBlocking {
        val invoker = SuspendUseCaseInvoker().apply { delegate = MutableStateFlow(1) }
        // Looked up by its JVM signature: the collector plus the trailing Continuation parameter
        // that a suspend function gets on the JVM.
        val execute = SuspendUseCaseInvoker::class.java.getMethod("execute", FlowCollector::class.java, Continuation::class.java)
        val seen = mutableListOf<Any?>()
        val collector = FlowCollector<Any?> { value ->
            seen += value
            // Suspending first makes the failure happen after a resume, on the callback path,
            // rather than during the first synchronous pass.
            yield()
            throw IllegalStateException("enough")
        }
        val failure = runCatching {
            suspendCoroutineUninterceptedOrReturn<Any?> { caller ->
                execute.invoke(invoker, collector, SuspendingCallback(invoker, caller))
            }
        }.exceptionOrNull()
        assertEquals(listOf<Any?>(1), seen)
        // Comparing toString checks the exception type and message together, so the collector's
        // own exception, not a wrapper around it, is what reached the caller.
        assertEquals("java.lang.IllegalStateException: enough", failure.toString())
    }
}
