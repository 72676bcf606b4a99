@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.flow2

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.NULL

/**
 * Emits the held value downstream, mapping the null placeholder back to null,
 * and clears the holder afterwards.
 */
class ClearingCollector(
    @JvmField val downstream: FlowCollector<Any?>,
    completion: Continuation<*>?,
    @JvmField val holder: Ref.ObjectRef<Any?>,
) : suspend () -> Unit {

    override suspend fun invoke() {
        val placeholder = NULL
        val held = holder.element
        // The placeholder is compared by identity, so only that exact object becomes null.
        downstream.emit(if (held === placeholder) null else held)
        // Clearing happens after emit, so a throwing emit leaves the value held.
        holder.element = null
    }
}
