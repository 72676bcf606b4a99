@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package app.coroutine

import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * A coroutine block that sets a boolean state to `true`, runs [body] and sets the state
 * back to `false` once [body] has completed normally.
 *
 * If [body] throws, the state is left at `true`.
 *
 * @property target The boolean state toggled around [body].
 * @property body The suspending lambda run with the [CoroutineScope] as its receiver.
 */
class BooleanLatchBlock(
    private val target: MutableStateFlow<Boolean>,
    private val body: suspend CoroutineScope.() -> Unit,
    completion: kotlin.coroutines.Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * Resume point: 0 before the body has run, 1 once the body has been started and this block
     * waits for it to finish.
     */
    private var label = 0
    private var receiver: Any? = null

    override fun create(
        value: Any?,
        completion: kotlin.coroutines.Continuation<*>,
    ): kotlin.coroutines.Continuation<Unit> = BooleanLatchBlock(target, body, completion as kotlin.coroutines.Continuation<Any?>).apply { receiver = value }

    override fun invoke(
        p1: Any?,
        p2: Any?,
    ): Any? = (create(p1, p2 as kotlin.coroutines.Continuation<*>) as BooleanLatchBlock).invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // The receiver is cleared before the body runs, so it is null when resumed.
        val coroutineScope = receiver as CoroutineScope?
        val coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED
        // Any label other than 0 or 1 means this instance was resumed without going through
        // invoke, so it throws.
        when (label) {
            0 -> {
                result.throwOnFailure()
                // The state turns true before the body starts, so observers see it set for the
                // whole run, including while suspended.
                this.target.value = true
                this.receiver = null
                label = 1
                // When the body suspends, the reset below waits until the block is resumed with
                // label 1.
                if ((body as Function2<Any?, Any?, Any?>).invoke(coroutineScope, this) == coroutineSuspended) return coroutineSuspended
            }
            // A failed resume throws here and skips the reset, leaving the state at true.
            1 -> result.throwOnFailure()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // Reached only after the body finishes normally, either directly or after a successful
        // resume.
        this.target.value = false
        return Unit
    }
}
