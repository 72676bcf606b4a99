/*
 * Creates a repayment for the current order hash, then records a FAILED payment result with that
 * repayment's webview data.
 */
package app.checkout2

import payment.PaymentKind

class PaymentFailureHandler(
    private val viewModel: CheckoutFinalizeViewModel
) {
    suspend fun handle() {
        val orderHash = viewModel.args.order.hash
        val repayment = viewModel.createRepaymentUseCase.repository.createRepayment(orderHash)
        viewModel.setPaymentResult(PaymentKind.FAILED, repayment.webviewPaymentAdditionalData)
    }
}
