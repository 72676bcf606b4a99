package ui.snackbar

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async

class AutoDismissJob(
    private val manager: SnackbarManager,
    private val duration: Int,
    private val content: SnackbarViewEntity,
) {
    /**
     * Only one auto-dismiss timer runs at a time; starting a new one cancels the previous timer.
     */
    suspend operator fun CoroutineScope.invoke() {
        var job: Job? = null
        try {
            manager.dismissJob?.cancel(
                CancellationException("Starting new autoDismissDeferred")
            )

            // The deferred is stored before join so dismissCurrent can cancel the pending delay.
            async {
                AutoDismissDelayJob(
                    textLength = duration,
                    content = content,
                    manager = manager
                ).invoke()
            }.also { job = it; manager.dismissJob = it }.join()

        } catch (e: CancellationException) {
            // normal: delay canceled when manually dismissed
        } finally {
            // Cleared on every exit path, including cancellation, unless a newer timer has replaced
            // it, so a finished timer is never left referenced.
            if (manager.dismissJob === job) manager.dismissJob = null
        }
    }
}
