/*
 * Each payment state on this base supplies the checkout response, the payment method code and an
 * isSuccessful flag, but no new order response.
 */
package app.payment2

import checkout2.CheckoutResponse
import checkout2.PaymentMethodCode
import app.ui.util.SharedComponents

abstract class PaymentUiStateBase : SharedComponents() {
    abstract val checkoutResponse: CheckoutResponse

    abstract val paymentMethodCode: PaymentMethodCode

    abstract val isSuccessful: Boolean
}
