/*
 * Shows a snackbar: it waits for the entry animation, marks the view entity as fully progressed,
 * records the state as current and SHOWED, and notifies the listener. It dismisses at once if
 * another snackbar is queued or a dismissal is pending, otherwise it schedules auto-dismissal when
 * enabled. On cancellation the owner is reset to hidden with nothing queued, and the exception is
 * rethrown.
 */
package ui.snackbar

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SnackbarShowCoroutine(val owner: SnackbarManager, val snackbarState: SnackbarState, val viewEntity: SnackbarViewEntity) {
  suspend fun show(scope: CoroutineScope) {
    val newState = snackbarState
    val model = owner
    val viewEntityState = model.viewEntityFlow

    try {
      val animationJob = scope.launch {
        SnackbarAnimationCoroutine(model).animate()
      }

      animationJob.join()

      val animated = viewEntityState.value?.copy(animProgress = 1f)
      viewEntityState.value = animated

      model.currentSnackbar = newState
      model.visibility = SnackbarVisibility.SHOWED

      model.onSnackbarShown.invoke(newState)

      if (model.queuedSnackbar != null || model.isDismissPending) {
        model.dismissCurrent()
      } else {
        if (newState.isAutoDismissed) {
          // The dismiss delay is based on the title's length, or on the description's length when
          // there is no title.
          val length = (viewEntity.title ?: viewEntity.description).length
          model.scope.launch(block = AutoDismissJob(length, viewEntity, model))
        }
      }
    } catch (e: CancellationException) {
      model.showJob = null
      model.hideJob = null
      model.currentSnackbar = null
      model.visibility = SnackbarVisibility.HIDDEN
      model.queuedSnackbar = null
      viewEntityState.value = null
      throw e
    }
  }
}
