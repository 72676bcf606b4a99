/*
 * Animates the bottom bar offset from its current value to whichever end of its range matches the
 * half it is in, and feeds each frame to updateOffset.
 */
package app.listing

import androidx.compose.animation.core.animate

suspend fun ScrollToTargetLambda(scrollState: ListNestedScrollConnection) {
    val offset = scrollState.getBottomBarOffset()
    val targetValue = scrollState.maxOffsetRange
    // True when offset exceeds half the range: with a range of 100, an offset of 60 gives 60 > 40
    // and a target of 100, while 50 ties and goes to 0.
    val middleOfInterval = (offset > targetValue - offset)
    val resultValue = if (middleOfInterval) {
        targetValue
    } else {
        0f
    }
    animate(offset, resultValue, block = CallbackLambda(scrollState, 0))
}
