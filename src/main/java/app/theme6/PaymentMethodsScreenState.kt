/*
 * Screen state: listed methods, optional banner and dialog.
 */
package app.theme6

import app.ui.sheet.DialogConfig
import app.checkout.state.UiState

data class PaymentMethodsScreenState(
    val paymentMethods: List<PaymentMethodViewEntity>,
    val paymentMethodBannerState: UiState?,
    val dialogState: DialogConfig? = null,
) {

    /**
     * Computed once at construction; false when the list is empty.
     */
    val hasUnavailableMethod = paymentMethods.any { !it.paymentMethod.isAllowed }
}
