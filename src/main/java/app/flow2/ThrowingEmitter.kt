/*
 * Grabs a single emitted value into a shared holder, then aborts the upstream flow with an
 * exception tied to this collector.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.flow2

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException

/**
 * Stores the emitted value in [holder] and aborts the collection.
 */
class ThrowingEmitter(
    @JvmField val holder: Ref.ObjectRef<Any?>,
    @JvmField val kind: Int,
) : FlowCollector<Any?> {

    /**
     * Both branches act alike, and the holder is written before the throw so the value outlives
     * the abort.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                holder.element = value
                throw AbortFlowException(this)
            }
            else -> {
                holder.element = value
                throw AbortFlowException(this)
            }
        }
    }
}
