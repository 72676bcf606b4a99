/*
 * Packs the captured arguments of several composable contents into one object whose generic fields
 * change meaning with kind, and renders the matching content when invoked. kinds 0 and 2 show
 * PickupPointsBottomSheet, kind 1 shows PickupPointsScreen, and any other kind shows a column with
 * a top bar, weighted content and footer plus a snackbar host. Each constructor decides the kind
 * and the order in which its parameters fill subject, flag, second, third, fourth, handler and
 * callback. invoke casts those fields back without checks, so a kind that does not match the
 * constructor used fails with a ClassCastException when rendered.
 */
package app.pickuppoints

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import pickuppoints.PickupPointsScreenState
import com.valvotra.modivoapp.component.apperror.AppErrorViewEntity
import kotlinx.coroutines.flow.StateFlow
import ui.footer.ScreenFooter
import ui.modifier.tagged
import ui.scaffold.PickupPointDialogState
import ui.scaffold.SnackbarHost
import ui.topbar.TopBar

// Holds captured values for one of several composable contents; kind selects which one is rendered.
@Suppress("UNCHECKED_CAST")
class ScreenContentLambda private constructor(
    private val kind: Int,
    private val subject: Any?,
    private val flag: Boolean,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val handler: Function<*>,
    private val callback: () -> Unit
) {

    /**
     * Always uses kind 0, so content built with this constructor renders the bottom sheet.
     */
    constructor(
        state: PickupPointsScreenState,
        loading: Boolean,
        error: AppErrorViewEntity?,
        sheetState: StateFlow<Boolean>,
        detailState: StateFlow<Boolean>,
        onIntent: (ScreenIntent) -> Unit,
        onDismiss: () -> Unit
    ) : this(0, state, loading, error, sheetState, detailState, onIntent, onDismiss)

    /**
     * changed is not used. kind is taken from the caller and should be 0, 1 or 2, because any
     * other value goes to the branch that expects the dialog layout instead of screen state.
     */
    constructor(
        state: PickupPointsScreenState,
        loading: Boolean,
        error: AppErrorViewEntity?,
        sheetState: StateFlow<Boolean>,
        detailState: StateFlow<Boolean>,
        onIntent: (ScreenIntent) -> Unit,
        onDismiss: () -> Unit,
        changed: Int,
        kind: Int
    ) : this(kind, state, loading, error, sheetState, detailState, onIntent, onDismiss)

    /**
     * Fixes kind at 3 and stores dialogState in subject, title in second, subtitle in third,
     * onBack in fourth, content in handler and onDismiss in callback.
     */
    constructor(
        dialogState: PickupPointDialogState,
        onDismiss: () -> Unit,
        title: String,
        subtitle: String,
        flag: Boolean,
        onBack: () -> Unit,
        content: @Composable BoxScope.() -> Unit
    ) : this(3, dialogState, flag, title, subtitle, onBack, content, onDismiss)

    @Composable
    operator fun invoke() {
        // Branches 0 and 2 are identical, so both render the bottom sheet from the same state
        // fields.
        when (kind) {
            0 -> {
                PickupPointsBottomSheet(
                    state = subject as PickupPointsScreenState,
                    loading = flag,
                    error = second as AppErrorViewEntity?,
                    sheetState = third as StateFlow<Boolean>,
                    detailState = fourth as StateFlow<Boolean>,
                    onIntent = handler as ((ScreenIntent) -> Unit),
                    onDismiss = callback
                )
            }

            1 -> {
                PickupPointsScreen(
                    state = subject as PickupPointsScreenState,
                    loading = flag,
                    error = second as AppErrorViewEntity?,
                    sheetState = third as StateFlow<Boolean>,
                    detailState = fourth as StateFlow<Boolean>,
                    onIntent = handler as ((ScreenIntent) -> Unit),
                    onDismiss = callback
                )
            }

            2 -> {
                PickupPointsBottomSheet(
                    state = subject as PickupPointsScreenState,
                    loading = flag,
                    error = second as AppErrorViewEntity?,
                    sheetState = third as StateFlow<Boolean>,
                    detailState = fourth as StateFlow<Boolean>,
                    onIntent = handler as ((ScreenIntent) -> Unit),
                    onDismiss = callback
                )
            }

            else -> {
                // handler holds the content slot only for kind 3, where it was stored as a
                // composable BoxScope lambda.
                val content = handler as @Composable BoxScope.() -> Unit
                Column {
                    // The positional order title, subtitle, flag, onBack follows the field mapping
                    // of the dialog constructor.
                    TopBar(
                        Modifier.tagged("topBar"),
                        second as String,
                        third as String,
                        flag,
                        fourth as (() -> Unit)
                    )
                    // weight(1f) gives the content box all the height left between the top bar and
                    // the footer, so the footer stays at the bottom.
                    Box(Modifier.weight(1f).fillMaxWidth()) {
                        content()
                    }
                    ScreenFooter()
                }
                // The snackbar host is emitted after the Column rather than inside it, so where it
                // appears depends on the caller's enclosing layout.
                SnackbarHost(subject as PickupPointDialogState, callback)
            }
        }
    }
}
