/*
 * One collector that switches on kind among four behaviours: forwarding values downstream, handing
 * values to a context-bound routine, animating a slider to a target's anchor, and updating state
 * when a list grows past one element. The constructors fix kind and reuse the three untyped fields
 * for different objects in each case.
 */
package app.flow2

import androidx.compose.runtime.f1_2
import androidx.compose.runtime.t2_2
import androidx.compose.runtime.z2_2
import app.lazy2.ResultUtils
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlinx.coroutines.flow.FlowCollector
import slider2.SliderCore

/**
 * Flow collector whose behaviour is selected by [kind].
 */
class AnchorCollector(
    @JvmField val core: Any?,
    @JvmField val kind: Int,
    @JvmField val delegate: Any?,
    @JvmField val target: Any?,
) : FlowCollector<Any?> {

    /**
     * Kind 2 uses core as the slider, delegate as the spec given to animateToOffset, and target as
     * the value whose anchor is sought.
     */
    constructor(target: Any?, core: SliderCore, animationSpec: s.l_2) :
        this(core, 2, animationSpec, target)

    /**
     * Kind 1 keeps the coroutine context in core, and both delegate and target are derived from
     * the downstream collector and that context.
     */
    constructor(downstream: FlowCollector<Any?>, context: CoroutineContext) :
        this(context, 1, cj0.g0_2(downstream, null), dj0.x_2.b(context))

    suspend fun animateToAnchor(anchors: Map<*, *>) {
        val slider = core as SliderCore
        try {
            val targetOffset = ResultUtils.offsetOf(target, anchors)
                ?: throw IllegalArgumentException("The target value must have an associated anchor.")
            slider.animateToOffset(targetOffset, delegate as s.l_2)
        } finally {
            // Settle on the anchor lying within half a pixel of the final offset.
            val endOffset = ((slider.offsetState as z2_2<*>).value as Number).toFloat()
            // With anchors {0f: A, 100f: B} and an end offset of 99.7, B is picked. At 50 no key
            // lies within 0.5, so the existing current value is set again.
            val endValue = anchors
                .filterKeys { abs((it as Number).toFloat() - endOffset) < 0.5f }
                .values
                .firstOrNull()
            slider.setCurrentValue(endValue ?: (slider.currentValueState as z2_2<*>).value)
        }
    }

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val downstream = delegate as FlowCollector<Any?>
                val counter = core as Ref.IntRef
                if (++counter.element >= 1) {
                    bj0.g1_2.c(downstream, value, target)
                } else {
                    downstream.emit(value)
                }
            }
            1 -> {
                val context = core as CoroutineContext
                val emitRef = delegate as cj0.g0_2
                y1.c_2.U(context, value, target, emitRef)
            }
            2 -> animateToAnchor(value as Map<*, *>)
            else -> {
                // The delegate and target are touched only when the list held in core has more
                // than one element.
                val event = value as b.a_2
                @Suppress("UNCHECKED_CAST")
                if (((core as f1_2<Any?>).value as List<*>).size > 1) {
                    @Suppress("UNCHECKED_CAST")
                    (delegate as f1_2<Any?>).value = true
                    (target as t2_2).i(event.c)
                }
            }
        }
    }
}
