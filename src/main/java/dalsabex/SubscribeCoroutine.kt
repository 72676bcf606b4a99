/*
 * Sends the stock-alert subscription for the screen's product SKU, accepting every checked
 * checkbox plus every required agreement. It then writes the outcome to the shared screen state,
 * setting the button back to active either way. A false result shows an unexpected-error snackbar,
 * while true clears the snackbar and pops back with a positive navigation result. If the request
 * throws, none of this runs and the exception reaches the caller's error handler.
 */
package dalsabex

import app.common.requiredAgreements
import button.ButtonState
import app.user.AcceptedAgreementId
import app.user.UserInputAgreement
import com.valvotra.modivoapp.android.navigation.NavigationResult
import com.valvotra.modivoapp.feature.product.productPage.ProductAvailabilityNotifyScreenNavResult
import com.valvotra.thesign.resources.Label
import kotlinx.coroutines.CoroutineScope
import pl.jaltavik.eobuwieapp.R
import snackbar.SnackbarState as SnackbarEvent
import ui.snackbar.MessageType
import ui.snackbar.SnackbarState

suspend fun CoroutineScope.subscribe(viewModel: ProductAvailabilityNotifyViewModel) {
    // Create list of agreement IDs to accept: the checked ones followed by the required ones
    val checkedAgreements = viewModel.state.value
        .agreementCheckboxes
        .mapNotNull { agreement ->
            if (agreement.checked) {
                AcceptedAgreementId(agreement.agreementId)
            } else {
                null
            }
        }
    val requiredAgreements = viewModel.agreements
        .requiredAgreements()
        .map { AcceptedAgreementId(it.id.value) }
    // Checked ids come first, then required ids, and an id in both lists is kept twice; for
    // example, checked [1, 2] plus required [2] gives [1, 2, 2].
    val acceptedAgreements = listOf(checkedAgreements, requiredAgreements).flatten()

    // Send subscription request
    val result = viewModel.subscribeToProductAvailabilityNotificationUseCase.productNetwork.submitNotificationRequest(
        viewModel.args.productSku,
        acceptedAgreements.map { UserInputAgreement(it, true) },
    ).subscribed

    // Refresh state
    viewModel.state.value = viewModel.state.value.copy(
        subscribeButtonState = ButtonState.ACTIVE,
        snackbarState = when (result) {
            true -> null
            false -> SnackbarEvent(
                SnackbarState(
                    snackbarType = MessageType.ERROR,
                    description = Label.fromResource(R.string.snackbar_error_unexpected_message),
                    isSwipeable = false,
                ),
                null,
                null,
            )
        },
    )

    // Return to product page after success
    if (result) {
        viewModel.moduleNavigator.popWithResult(
            NavigationResult(
                ProductAvailabilityNotifyScreenNavResult(true),
            )
        )
    }
}
