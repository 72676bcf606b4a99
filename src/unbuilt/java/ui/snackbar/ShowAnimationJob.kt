/*
 * Tweens a value from 1 to 0 over manager.slot milliseconds with the manager's easing, passing
 * each frame to AnimateOffsetStep, and suspends until the tween ends or is cancelled.
 */
package ui.snackbar

import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.animate

class ShowAnimationJob(
    private val manager: SnackbarManager
) {
    suspend operator fun invoke() {
        animate(
            initialValue = 1f,
            targetValue = 0f,
            animationSpec = TweenSpec(
                durationMillis = manager.slot,
                delay = 0,
                easing = manager.inAnimationTransition
            ),
            block = AnimateOffsetStep(manager = manager)
        )
    }
}
