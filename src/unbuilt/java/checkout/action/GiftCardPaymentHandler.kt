/*
 * Creates an order and records the create-order event. For a CARD payment source, it then opens
 * the checkout finalize screen with both the checkout response and the created order response.
 */
package checkout.action

import checkout2.CheckoutResponse
import checkout2.PaymentMethodCode
import checkout2.PaymentSource
import payment.PaymentKind

class GiftCardPaymentHandler(
    val viewModel: CheckoutSummaryViewModel,
    val order: CheckoutResponse,
    val paymentSource: PaymentSource
) {
    suspend operator fun invoke() {
        val orderResponse = viewModel.createOrder(order = order, null)
        viewModel.performanceService.trackEvent(event = CheckoutSummaryEvents.createOrderEvent)
        when (paymentSource) {
            PaymentSource.CARD -> {
                // Payment source is mapped to its payment method code
                when (paymentSource) {
                    PaymentSource.CARD -> {
                        // The method code here is fixed to GIFT_CARD and the payment kind to
                        // UNKNOWN, whatever the source value.
                        viewModel.moduleNavigator.openCheckoutFinalize(
                            cartOrder = order,
                            createOrderResponse = orderResponse,
                            methodId = PaymentMethodCode.GIFT_CARD,
                            paymentKind = PaymentKind.UNKNOWN
                        )
                    }
                }
            }
        }
    }
}
