package ui.snackbar

import androidx.compose.animation.core.TweenSpec

class SnackbarAnimationCoroutine(val owner: SnackbarManager) {
  suspend fun animate() {
    // Runs from 0 to 1 over the owner's duration, with no delay and the owner's easing.
    androidx.compose.animation.core.animate(
      0f,
      1f,
      animationSpec = TweenSpec(owner.animationDuration, 0, owner.animationEasing),
      block = AnimateOffsetStep(owner, 1),
    )
  }
}
