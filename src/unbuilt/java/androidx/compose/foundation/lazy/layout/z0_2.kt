/*
 * Runs one of three callbacks, chosen by a: one step of an animation-driven scroll (0), drawing
 * content followed by a shifted layer (1), or advancing a frame animator (any other value). The
 * float b and the references c and d are captured once and cast differently in each mode.
 */
package androidx.compose.foundation.lazy.layout

import animation.FrameAnimator
import graphics.DrawParams
import graphics.DrawTarget
import kotlin.jvm.internal.Ref
import lazylist.ListScrollScope
import mathutil.DensityMath
import motion.AnimationStep
import motion.Vector1
import node.DrawScopeNode
import transform.CanvasTransform

class z0_2 : (Any?) -> Unit {

    @JvmField val a: Int
    @JvmField val b: Float
    @JvmField val c: Any?
    @JvmField val d: Any?

    constructor(b: Float, c: Any?, d: Any?, a: Int) {
        this.a = a
        this.b = b
        this.c = c
        this.d = d
    }

    /**
     * This constructor always selects the frame-animator mode, with c as the animator and d as the
     * consumer of each change.
     */
    constructor(c: FrameAnimator, b: Float, d: (Float) -> Unit) : this(b, c, d, 2)

    override fun invoke(p1: Any?) {
        when (a) {
            0 -> {
                // previousDelta holds the total already scrolled across animation frames, so each
                // frame scrolls only the new increment.
                val previousDelta = c as Ref.FloatRef
                val scrollScope = d as ListScrollScope
                val scope = p1 as AnimationStep
                val deltaToConsume = b
                // The animated value is capped so it never passes the target b in b's direction. A
                // zero target gives 0. Example: b 100 and an animated value of 120 give 100.
                val newDelta = if (deltaToConsume > 0f) {
                    if ((scope.valueState.value as Number).toFloat() > deltaToConsume) deltaToConsume else (scope.valueState.value as Number).toFloat()
                } else if (deltaToConsume < 0f) {
                    if ((scope.valueState.value as Number).toFloat() < deltaToConsume) deltaToConsume else (scope.valueState.value as Number).toFloat()
                } else {
                    0f
                }
                // Example: 40 already scrolled and a new value of 70 scroll by 30.
                val pendingDelta = newDelta - previousDelta.element
                val consumed = scrollScope.scrollBy(pendingDelta)
                // The animation stops when the scroll consumed less than requested or when the cap
                // replaced the animated value.
                val shouldSync = pendingDelta != consumed || newDelta != (scope.valueState.value as Number).toFloat()
                if (shouldSync) {
                    scope.stop()
                }
                previousDelta.element += pendingDelta
            }
            1 -> {
                val contentPaddingTop = b
                val layerBlock = c as DrawTarget
                val colorFactory = d as DrawParams
                val scope = p1 as DrawScopeNode
                scope.drawContent()
                val drawContext = scope.canvasScope
                val translateCanvas = drawContext.context
                // The value from x() is saved and passed back to H in the finally block, next to
                // the canvas restore, so both are undone even if drawing throws.
                val previousSize = translateCanvas.x()
                translateCanvas.v().save()
                try {
                    val transform = translateCanvas.c as CanvasTransform
                    transform.translate(contentPaddingTop, 0f)
                    val canvas = (transform.context as o1_2).v()
                    val origin = 0L
                    // With origin fixed at 0, these two translations move the canvas by nothing.
                    canvas.translate(origin.toFloat(), origin.toFloat())
                    canvas.applyTransform()
                    canvas.translate(-origin.toFloat(), -origin.toFloat())
                    drawContext.draw(layerBlock, colorFactory)
                } finally {
                    translateCanvas.v().restore()
                    translateCanvas.H(previousSize)
                }
            }
            else -> {
                val delegate = c as FrameAnimator
                val block = d as Function1<Float, Unit>
                val frameTime = p1 as Long
                // Long.MIN_VALUE marks an animator that has not yet seen a frame. The first frame
                // sets lastFrameTime, so its elapsed time is 0.
                if (delegate.lastFrameTime == Long.MIN_VALUE) {
                    delegate.lastFrameTime = frameTime
                }
                val lastValue = delegate.value
                val last = Vector1(lastValue)
                val newScrollDelta = b
                // If b is 0, the play time is the spec's duration. Otherwise the elapsed
                // nanoseconds are divided by b. Example: 16000000 ns with b 2 gives 8000000.
                val playTime = if (newScrollDelta == 0f) {
                    delegate.spec.durationNanos(Vector1(lastValue), FrameAnimator.TARGET, delegate.velocity)
                } else {
                    DensityMath.roundToLong((frameTime - delegate.lastFrameTime) / newScrollDelta)
                }
                val currentPos = delegate.spec.valueAt(playTime, last, FrameAnimator.TARGET, delegate.velocity).value
                delegate.velocity = delegate.spec.velocityAt(playTime, last, FrameAnimator.TARGET, delegate.velocity)
                delegate.lastFrameTime = frameTime
                // The consumer receives the old value minus the new one, so a value that falls
                // from one frame to the next produces a positive change.
                val change = delegate.value - currentPos
                delegate.value = currentPos
                block.invoke(change)
            }
        }
    }
}
