/*
 * Runs the offset animation, then clears the content, current snackbar and state, and either shows
 * the queued snackbar or reports the hidden one as the last dismissed. If cancelled, it instead
 * resets every manager field, dropping any queued snackbar.
 */
package ui.snackbar

import ui.snackbar.SnackbarState as SnackbarItem

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class HideAnimationJob(
    private val manager: SnackbarManager,
    private val snackbar: SnackbarItem,
) {
    private val contentFlow = manager.contentFlow

    suspend fun CoroutineScope.invoke() {
        try {
            // join makes the clearing below wait until the animation has fully finished.
            async {
                ShowAnimationJob(manager).invoke()
            }.join()

            contentFlow.value = null
            manager.currentSnackbar = null
            manager.state = LayoutDirectionState.HIDDEN

            // Read after the reset above; show() sets the state again.
            val queued = manager.queuedSnackbar

            if (queued != null) {
                manager.show(queued)
            } else {
                manager.onDismissedAllListener(snackbar)
            }
        } catch (e: CancellationException) {
            manager.dismissJob = null
            manager.pendingSnackbar = null
            manager.currentSnackbar = null
            manager.state = LayoutDirectionState.HIDDEN
            manager.queuedSnackbar = null
            contentFlow.value = null
        }
    }
}
