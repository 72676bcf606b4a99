/*
 * Handles emissions in one of three ways picked by kind, casting state and flow per kind. Counts
 * become a single START, events update a holder and report a bit mask of its item types, and
 * packed values either launch a coroutine or are stored directly.
 */
package app.flow2

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.launch

@Suppress("UNCHECKED_CAST")
class SharingFlowCollector(
    val kind: Int,
    val state: Any,
    val flow: Any,
) : FlowCollector<Any> {

    // Emits START once, on the first positive subscription count
    suspend fun emitCount(count: Int) {
        if (count <= 0) return
        val started = state as Ref.BooleanRef
        if (started.element) return
        started.element = true
        (flow as FlowCollector<SharingCommand>).emit(SharingCommand.START)
    }

    override suspend fun emit(value: Any) {
        when (kind) {
            0 -> emitCount((value as Number).toInt())

            1 -> {
                val event = value as y.i_2
                val holder = state as p.k0_2
                val sharing = flow as i0.c1_2
                // The when has no else, so an event of any other subtype leaves the holder as it
                // was.
                when (event) {
                    is y.g_2, is y.e_2, is y.l_2 -> holder.a(event)
                    is y.h -> holder.i(event.a)
                    is y.f_2 -> holder.i(event.a)
                    is y.m_2 -> holder.i(event.a)
                    is y.k_2 -> holder.i(event.a)
                }
                val items = holder.a
                var result = 0
                // Only the first holder.b entries count. Example: entries y.g_2 and y.l_2 give
                // 0b10 or 0b100, which is 6.
                for (i in 0 until holder.b) {
                    val item = items[i]
                    if (item is y.g_2) {
                        result = result or 0b10
                    } else if (item is y.e_2) {
                        result = result or 0b01
                    } else if (item is y.l_2) {
                        result = result or 0b100
                    }
                }
                sharing.b.i(result)
            }

            else -> {
                // packed holds two 32-bit halves. The mask clears each half's sign bit before
                // comparing with the constant, and the low half is read as a Float. NaN never
                // equals itself, so a NaN low half always launches when the other checks pass.
                val packed = (value as n1.b_2).a
                val target = state as s.c_2
                // Launch only when both packed values are specified and their second components differ
                if (((target.e() as n1.b_2).a and 0x7fffffff7fffffffL) != 9205357640488583168L &&
                    (packed and 0x7fffffff7fffffffL) != 9205357640488583168L &&
                    Float.fromBits(((target.e() as n1.b_2).a and 0xffffffffL).toInt()) !=
                    Float.fromBits((packed and 0xffffffffL).toInt())
                ) {
                    (flow as CoroutineScope).launch(
                        block = t0.n0_2(target, packed, null) as suspend CoroutineScope.() -> Unit,
                    )
                } else {
                    target.f(n1.b_2(packed))
                }
            }
        }
    }

}
