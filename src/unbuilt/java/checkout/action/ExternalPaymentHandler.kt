/*
 * Creates an order for the checkout response, records the create-order event, then opens a
 * web-view payment whose method code depends on the PayU provider. The order is created first
 * because its response goes to the web view. Tracking runs only after createOrder returns, so a
 * thrown error skips it.
 */
package checkout.action

import checkout2.CheckoutResponse
import checkout2.PayUProvider
import checkout2.PaymentMethodCode

class ExternalPaymentHandler(
    val viewModel: CheckoutSummaryViewModel,
    val order: CheckoutResponse,
    val payuProvider: PayUProvider
) {
    suspend operator fun invoke() {
        val orderResponse = viewModel.createOrder(order = order, null)

        viewModel.performanceService.trackEvent(event = CheckoutSummaryEvents.createOrderEvent)
        when (payuProvider) {
            PayUProvider.POST_PAYMENT,
            PayUProvider.END_DATE,
            PayUProvider.PAY_BY_LINK -> {
                // The mapping runs POST_PAYMENT to PAYU, END_DATE to PAYPAL and PAY_BY_LINK to
                // PAYPO. The checkout response itself is passed as the web-view payload.
                val methodId =
                    when (payuProvider) {
                        PayUProvider.POST_PAYMENT -> PaymentMethodCode.PAYU
                        PayUProvider.END_DATE -> PaymentMethodCode.PAYPAL
                        PayUProvider.PAY_BY_LINK -> PaymentMethodCode.PAYPO
                    }
                viewModel.openWebViewPayment(
                    methodId = methodId,
                    createOrderResponse = orderResponse,
                    payloadForWebView = order
                )
            }
        }
    }

}
