/*
 * Asks the visibility resolver about both dialogs and writes the chosen dialog, or null, into the
 * view model state.
 */
package app.checkout2

import app.mapping2.NotificationsDialogState
import app.mapping2.RateAppDialogState

class RateAppStatusUpdater(
    private val viewModel: CheckoutFinalizeViewModel
) {
    suspend fun update() {
        val shouldShowNotificationsRationale = viewModel.dialogVisibilityResolver.shouldShowNotificationsRationale()
        val shouldShowRateApp = viewModel.dialogVisibilityResolver.shouldShowRateApp()

        // Rate app wins when both checks pass: true and true gives RateAppDialogState; false and
        // false clears the dialog.
        val dialogState = when {
            shouldShowRateApp -> RateAppDialogState
            shouldShowNotificationsRationale -> NotificationsDialogState
            else -> null
        }
        viewModel.state.value = viewModel.state.value.copy(dialogState = dialogState)
    }
}
