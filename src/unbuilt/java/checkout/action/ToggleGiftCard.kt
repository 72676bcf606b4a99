/*
 * Sends the card number and the flag to enableGiftCardUseCase and passes its result to
 * applyCheckoutUpdate. It then posts a snackbar whose text depends on enabled.
 */
package checkout.action

import app.compose.GiftCardViewEntity
import com.valvotra.thesign.resources.Label
import pl.jaltavik.eobuwieapp.R
import snackbar.SnackbarAction
import snackbar.SnackbarState
import ui.snackbar.MessageType

internal suspend fun CheckoutSummaryViewModel.toggleGiftCard(
        card: GiftCardViewEntity,
        enabled: Boolean
    ) {
        applyCheckoutUpdate(
            enableGiftCardUseCase(
                cardNumber = card.cardNumber,
                checkEnableGiftCard = enabled
            )
        )

        // This is set only after the update returns, so if either call throws, no snackbar is
        // posted. The message type is SUCCESS for both enabling and disabling, with a close action
        // and a null third argument.
        errorMessage.value = SnackbarState(
                state = ui.snackbar.SnackbarState(
                    snackbarType = MessageType.SUCCESS,
                    description = Label.ofResource(
                        if (enabled) R.string.checkout_gift_card_enabled_message else R.string.checkout_gift_card_disabled_message
                    )
                ),
                action = SnackbarAction.CLOSE,
                null
            )
    }
