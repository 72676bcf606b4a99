/*
 * Switches a gift card on or off through the enable use case's repository, hands the returned
 * checkout response to the view model, and then posts a success snackbar whose text depends on the
 * requested state. If the repository call throws, neither the update nor the snackbar happens.
 */
package app.checkout.flow

import app.compose.GiftCardViewEntity
import snackbar.SnackbarAction
import app.snackbar.SnackbarEvent
import app.ui.snackbar.SnackbarModel
import app.ui.snackbar.SnackbarType
import com.valvotra.thesign.resources.Label
import pl.jaltavik.eobuwieapp.R

class GiftCardToggleHandler(
    private val viewModel: CheckoutViewModel,
    private val giftCard: GiftCardViewEntity,
    private val enabled: Boolean
) {
    
    suspend operator fun invoke() {
        val response = viewModel.enableGiftCardUseCase.repository.enable(
            giftCard.id,
            enabled
        )
        viewModel.updateCheckoutResponse(response)
        
        // The message follows the requested enabled flag, not anything read back from the
        // response.
        val message = if (enabled) R.string.checkout_gift_card_enabled_message else R.string.checkout_gift_card_disabled_message
        viewModel.errorEvent.value = SnackbarEvent(
            SnackbarModel(SnackbarType.SUCCESS, Label.fromStringRes(message), null, null, false, 500),
            SnackbarAction.CLOSE,
            null
        )
    }
}
