/*
 * Creates an order, records the create-order event and hands the outcome straight to the view
 * model's payment-result handling, without opening any payment screen.
 */
package checkout.action

import app.payment2.OfflinePaymentResultObject
import app.payment2.OfflinePaymentState
import checkout2.CheckoutResponse
import checkout2.OfflinePaymentMethod
import checkout2.PaymentMethodCode

class OfflinePaymentSubmitter(
    val viewModel: CheckoutSummaryViewModel,
    val order: CheckoutResponse,
    val offlineMethod: OfflinePaymentMethod
) {
    suspend operator fun invoke() {
        val orderResponse = viewModel.createOrder(order = order, null)
        viewModel.performanceService.trackEvent(event = CheckoutSummaryEvents.createOrderEvent)
        // Each of the four offline methods maps to its own code; for example, TRANSFER becomes
        // BANK_TRANSFER. Because this is a when expression, every method value must have a branch.
        val methodId =
            when (offlineMethod) {
                OfflinePaymentMethod.CASH_ON_DELIVERY -> PaymentMethodCode.CASH_ON_DELIVERY
                OfflinePaymentMethod.CASH_ON_DELIVERY_IN_STORE -> PaymentMethodCode.CASH_ON_DELIVERY_IN_STORE
                OfflinePaymentMethod.TRANSFER -> PaymentMethodCode.BANK_TRANSFER
                OfflinePaymentMethod.TRANSFER_PERMANENT_ACCOUNT_NUMBER -> PaymentMethodCode.BANK_TRANSFER_PERMANENT_ACCOUNT_NUMBER
            }
        // The result passed is always OfflinePaymentResultObject, and the state carries the order,
        // the created response and the mapped code.
        viewModel.handlePaymentResult(
            paymentSource = OfflinePaymentState(
                cartOrder = order,
                orderResponse = orderResponse,
                methodId = methodId
            ),
            paymentResult = OfflinePaymentResultObject
        )
    }
}
