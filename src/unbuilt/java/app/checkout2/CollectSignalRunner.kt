/*
 * Clears the cart through the view model's cart-quantity invalidation use case.
 */
package app.checkout2

class CollectSignalRunner(
    private val viewModel: CheckoutFinalizeViewModel
) {
    suspend fun run() {
        viewModel.invalidateCartQuantityUseCase.clearCart()
    }
}
