/*
 * Coordinates one displayed snackbar through the LayoutDirectionState values. show() resolves the
 * snackbar's text into contentFlow and launches SnackbarShowCoroutine. dismissCurrent() cancels
 * the auto-dismiss timer, then either starts a HideAnimationJob or, if the show animation is still
 * running, only records the request. A finished hide clears these fields and can show
 * queuedSnackbar next.
 */
package ui.snackbar

import ui.snackbar.SnackbarState as SnackbarItem

import android.content.Context
import androidx.compose.animation.core.Easing
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class SnackbarManager(
    private val context: Context,
    private val scope: CoroutineScope,
    internal val slot: Int,
    internal val inAnimationTransition: Easing,
    internal val onDismissedAllListener: (SnackbarItem) -> Unit,
    internal val onShowedListener: (SnackbarItem) -> Unit,
) {

    internal var currentSnackbar: SnackbarItem? = null
    internal var pendingSnackbar: SnackbarItem? = null
    /**
     * Set when a dismissal arrives during the show animation; cleared when a hide starts.
     */
    internal var replaceRequested = false

    internal var queuedSnackbar: SnackbarItem? = null
    /**
     * The pending auto-dismiss timer; cancelling it ends the wait without dismissing.
     */
    internal var dismissJob: Deferred<Unit>? = null
    /**
     * Resolved content for the view; null while nothing is displayed.
     */
    internal val contentFlow = MutableStateFlow<SnackbarViewEntity?>(null)
    internal var state = LayoutDirectionState.HIDDEN

    /**
     * Synchronized so that concurrent callers read and change state one at a time.
     */
    @Synchronized
    fun dismissCurrent() {
        dismissJob?.cancel(CancellationException("Snackbar is dismissed from other source!"))
        dismissJob = null
        when (state) {
            LayoutDirectionState.SHOWED -> {
                // If SHOWED has no current snackbar, nothing is hidden and the state stays SHOWED.
                val snack = currentSnackbar ?: return
                replaceRequested = false
                state = LayoutDirectionState.HIDE_ANIM_RUNNING
                scope.launch {
                    with(HideAnimationJob(manager = this@SnackbarManager, snackbar = snack)) {
                        invoke()
                    }
                }
            }

            LayoutDirectionState.SHOW_ANIM_RUNNING -> {
                // Only records the request; no hide starts here.
                replaceRequested = true
            }

            else -> Unit
        }
    }

    /**
     * Replaces any current snackbar without hiding it first, and drops the queued one.
     */
    fun show(snackbarState: SnackbarItem) {
        queuedSnackbar = null
        currentSnackbar = snackbarState
        state = LayoutDirectionState.SHOW_ANIM_RUNNING

        // Title and button text stay null when absent; each text is resolved against context once,
        // here.
        val content = SnackbarViewEntity(
            uuid = snackbarState.uuid,
            snackbarType = snackbarState.snackbarType,
            title = snackbarState.title?.resolveText(context),
            description = snackbarState.description.resolveText(context),
            buttonText = snackbarState.buttonText?.resolveText(context),
            isSwipeable = snackbarState.isSwipeable,
            fontConfig = snackbarState.fontConfig,
        )

        contentFlow.value = content
        scope.launch {
            SnackbarShowCoroutine(
                manager = this@SnackbarManager,
                initSnackbarState = snackbarState,
                content = content
            ).invoke()
        }
    }
}
