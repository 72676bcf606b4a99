/*
 * Each payment-details state built on this base supplies the checkout response, the new order
 * response and the payment method code.
 */
package app.payment2

import checkout2.CheckoutResponse
import checkout2.NewOrderResponse
import checkout2.PaymentMethodCode
import app.ui.util.SharedComponents

abstract class PaymentDetailsUiState : SharedComponents() {
    abstract val checkoutResponse: CheckoutResponse

    abstract val newOrderResponse: NewOrderResponse

    abstract val paymentMethodCode: PaymentMethodCode
}
