/*
 * Wraps a stored suspend function so it can run as a (collector, value) lambda. Kind decides
 * whether the value is passed whole or spread from an array into three, four or two arguments, and
 * the function's result is emitted.
 */
package app.flow2

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/**
 * Applies [function] to the incoming value (or to the elements of the incoming
 * array) and emits the result to the collector.
 */
class SuspendInvokeLambda(
    @JvmField val function: Function<*>,
    completion: Continuation<*>?,
    @JvmField val kind: Int,
) : suspend (FlowCollector<Any?>, Any?) -> Unit {

    /**
     * Variant of the primary constructor that takes the same arguments in a different order.
     */
    constructor(completion: Continuation<*>?, function: Function<*>, kind: Int) :
        this(function, completion, kind)

    override suspend fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        // Kind 0 passes the value as one argument, while 1, 2 and any other kind spread 3, 4 and 2
        // array elements. For example, kind 2 with [a, b, c, d] calls function(a, b, c, d), and an
        // array that is too short throws.
        val result = when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                (function as suspend (Any?) -> Any?)(value)
            }
            1 -> {
                val args = value as Array<*>
                @Suppress("UNCHECKED_CAST")
                (function as suspend (Any?, Any?, Any?) -> Any?)(args[0], args[1], args[2])
            }
            2 -> {
                val args = value as Array<*>
                @Suppress("UNCHECKED_CAST")
                (function as suspend (Any?, Any?, Any?, Any?) -> Any?)(args[0], args[1], args[2], args[3])
            }
            else -> {
                val args = value as Array<*>
                @Suppress("UNCHECKED_CAST")
                (function as suspend (Any?, Any?) -> Any?)(args[0], args[1])
            }
        }
        collector.emit(result)
    }
}
