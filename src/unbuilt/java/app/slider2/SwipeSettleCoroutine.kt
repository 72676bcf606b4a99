/*
 * Animates the offset to a target, feeding each frame's change as a raw delta, then clears the
 * stored velocity.
 */
package app.slider2

import androidx.compose.animation.core.animate

internal suspend fun SwipeSettleCoroutine(
    owner: AnchoredSwipeState,
    targetValue: Any?,
    targetOffset: Float,
    velocity: Float,
) {
    owner.setAnimationTarget(targetValue)
    // An unset offset starts from 0.
    val startOffset: Float = owner.offset ?: 0.0f
    var previous = startOffset
    animate(startOffset, targetOffset, velocity, owner.animationSpec) { value, _ ->
        owner.dispatchRawDelta(value - previous)
        previous = value
    }
    owner.lastVelocity = 0.0f
}
