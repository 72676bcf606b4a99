/*
 * Handles each channel result for a shared collector. A successful result stores its value in
 * previousValue. A failed one rethrows any exception; otherwise it emits the stored value once and
 * then stores DONE.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.flow2

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.ChannelResult
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.DONE
import kotlinx.coroutines.flow.internal.NULL

class ValueCollectLambda(
    val collector: FlowCollector<Any?>,
    val previousValue: Ref.ObjectRef<Any?>,
) : suspend (ChannelResult<Any?>) -> Unit {

    override suspend fun invoke(result: ChannelResult<Any?>) {
        if (!result.isFailure) {
            previousValue.element = result.getOrNull()
            return
        }
        result.exceptionOrNull()?.let { throw it }
        val previous = previousValue.element
        // A null element means nothing was stored, so nothing is emitted.
        if (previous != null) {
            // The null marker stands for a null value
            val emitted = if (previous === NULL) null else previous
            collector.emit(emitted)
        }
        previousValue.element = DONE
    }

}
