/*
 * Card payment UI state that wraps the checkout response, with a fixed CARD method code and
 * isSuccessful always true.
 */
package app.payment2

import checkout2.CheckoutResponse
import checkout2.PaymentMethodCode

internal data class Card(
    override val checkoutResponse: CheckoutResponse
) : PaymentUiStateBase() {
    override val paymentMethodCode: PaymentMethodCode
        get() = PaymentMethodCode.CARD
    override val isSuccessful: Boolean
        get() = true
}
