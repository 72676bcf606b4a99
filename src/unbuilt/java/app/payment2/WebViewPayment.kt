/*
 * Payment details state for a webview payment that carries the method code, new order and checkout
 * response exactly as the caller passes them.
 */
package app.payment2

import checkout2.CheckoutResponse
import checkout2.NewOrderResponse
import checkout2.PaymentMethodCode

internal data class WebViewPayment(
    override val paymentMethodCode: PaymentMethodCode,
    override val newOrderResponse: NewOrderResponse,
    override val checkoutResponse: CheckoutResponse
) : PaymentDetailsUiState()
