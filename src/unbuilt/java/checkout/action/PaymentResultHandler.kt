/*
 * Creates an order from the payment state's checkout response plus the order payment data, records
 * the create-order event, then picks the next screen. A successful payment whose order response
 * carries web-view additional data opens the web-view payment. Every other case, including an
 * unsuccessful payment, goes to checkout finalize with PaymentKind.UNKNOWN.
 */
package checkout.action

import app.payment2.PaymentUiStateBase
import payment.PaymentKind
import paymentdata.OrderPaymentData

class PaymentResultHandler(
    val viewModel: CheckoutSummaryViewModel,
    val paymentSource: PaymentUiStateBase,
    val order: OrderPaymentData,
) {
    suspend operator fun invoke() {
        val orderResponse = viewModel.createOrder(order = paymentSource.checkoutResponse, order)
        viewModel.performanceService.trackEvent(event = CheckoutSummaryEvents.createOrderEvent)
        if (paymentSource.isSuccessful && orderResponse.webviewPaymentAdditionalData != null) {
            viewModel.openWebViewPayment(
                methodId = paymentSource.paymentMethodCode,
                createOrderResponse = orderResponse,
                payloadForWebView = paymentSource.checkoutResponse
            )
        } else {
            viewModel.moduleNavigator.openCheckoutFinalize(
                cartOrder = paymentSource.checkoutResponse,
                createOrderResponse = orderResponse,
                methodId = paymentSource.paymentMethodCode,
                paymentKind = PaymentKind.UNKNOWN
            )
        }
    }
}
