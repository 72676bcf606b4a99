/*
 * Fetches the payment status for the current order hash and copies it into the view model.
 */
package app.checkout2

class ResolvedStatusSetter(
    private val viewModel: CheckoutFinalizeViewModel
) {
    suspend fun set() {
        val orderHash = viewModel.args.order.hash
        val result = viewModel.getPaymentStatusUseCase.repository.getPaymentStatus(orderHash)
        viewModel.setPaymentStatus(result.status)
    }
}
