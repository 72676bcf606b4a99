@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package app.coroutine

import app.logging.LogDispatcher
import java.util.concurrent.CancellationException
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure
import kotlinx.coroutines.CoroutineScope

/**
 * A coroutine block that runs another suspending block and reports its failure.
 *
 * A [CancellationException] is logged and reported through [onCancelled], while any other
 * [Throwable] is passed to [onFailure]. Successful completion invokes neither callback.
 *
 * @property body The suspending lambda to execute; receives the [CoroutineScope] as its receiver.
 * @property onCancelled Callback invoked when the block is cancelled.
 * @property onFailure Callback invoked when any other [Throwable] is thrown.
 */
class CatchingLaunchBlock(
    private val body: suspend CoroutineScope.() -> Unit,
    private val onCancelled: () -> Unit,
    private val onFailure: (Throwable) -> Unit,
    completion: kotlin.coroutines.Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * 0 before the body has run, 1 while waiting for a suspended body to resume.
     */
    private var label = 0
    private var receiver: Any? = null

    override fun create(
        value: Any?,
        completion: kotlin.coroutines.Continuation<*>,
    ): kotlin.coroutines.Continuation<Unit> = CatchingLaunchBlock(body, onCancelled, onFailure, completion as kotlin.coroutines.Continuation<Any?>).apply { receiver = value }

    override fun invoke(
        p1: Any?,
        p2: Any?,
    ): Any? = (create(p1, p2 as kotlin.coroutines.Continuation<*>) as CatchingLaunchBlock).invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // The receiver is cleared before the body runs, so it is null when resumed.
        val scope = receiver as CoroutineScope?
        val coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED
        // Holds a failure from either path so one handler below classifies it; it stays null on
        // success.
        var thrown: Throwable? = null
        when (label) {
            0 -> {
                result.throwOnFailure()
                // Catches exceptions the body throws before its first suspension, so synchronous
                // failures reach the callbacks too.
                try {
                    this.receiver = null
                    label = 1
                    // On suspension nothing is reported yet; the outcome arrives later as the
                    // resume result under label 1.
                    if ((body as Function2<Any?, Any?, Any?>).invoke(scope, this) == coroutineSuspended) return coroutineSuspended
                } catch (e: Throwable) {
                    thrown = e
                }
            }
            1 -> {
                try {
                    // A failed resume rethrows its exception here so it can be caught and routed
                    // like a synchronous failure.
                    result.throwOnFailure()
                } catch (e: Throwable) {
                    thrown = e
                }
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // The exception is not rethrown after a callback runs, so the block always returns Unit.
        thrown?.let { error ->
            if (error is CancellationException) {
                LogDispatcher.log(4, "Job launchCatching is cancelled", error)
                onCancelled()
            } else {
                onFailure(error)
            }
        }
        return Unit
    }
}
