/*
 * Sets the view model's payment status to PENDING and does nothing else.
 */
package app.checkout2

import checkout2.PaymentStatus

class PendingStateSetter(
    private val viewModel: CheckoutFinalizeViewModel
) {
    suspend fun set() {
        viewModel.setPaymentStatus(PaymentStatus.PENDING)
    }
}
