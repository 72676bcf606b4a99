/*
 * Payment UI state for Klarna that carries the checkout response, with isSuccessful always
 * reported as false.
 */
package app.payment2

import checkout2.CheckoutResponse
import checkout2.PaymentMethodCode

internal data class Klarna(
    override val checkoutResponse: CheckoutResponse
) : PaymentUiStateBase() {
    override val paymentMethodCode: PaymentMethodCode
        get() = PaymentMethodCode.KLARNA
    override val isSuccessful: Boolean
        get() = false
}
