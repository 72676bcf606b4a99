package app.pullrefresh

import androidx.compose.animation.core.animate
import kotlinx.coroutines.CoroutineScope

/**
 * Animates the indicator offset of [controller] from its current value to [threshold].
 */
class PullRefreshAnimationCoroutine(
    val controller: SliderState,
    val threshold: Float,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {

        // Starts from the current offset so the animation continues from where the drag left it.
        val offset = controller.offsetState.floatValue

        // animate suspends until threshold is reached, so the launched job stays active until
        // then.
        // Each frame's value becomes the offset (kind 3 of the merged app.callbacks.LambdaDispatcher2,
        // whose SliderPositionHolder position is this controller's offsetState).
        animate(
            offset,
            threshold,
            block = { value, _ -> controller.offsetState.floatValue = value }
        )
    }
}
