/*
 * Payment UI state for BLIK that carries the checkout response, with isSuccessful always reported
 * as false.
 */
package app.payment2

import checkout2.CheckoutResponse
import checkout2.PaymentMethodCode

internal data class Blik(
    override val checkoutResponse: CheckoutResponse
) : PaymentUiStateBase() {
    override val paymentMethodCode: PaymentMethodCode
        get() = PaymentMethodCode.BLIK
    override val isSuccessful: Boolean
        get() = false
}
