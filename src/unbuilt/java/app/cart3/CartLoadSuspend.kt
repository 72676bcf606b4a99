/*
 * Loads the repository cart, processes it and hands it to the view model before any checkout
 * request, so the cart is published without waiting for checkout data.
 */
package app.cart3

import kotlinx.coroutines.CoroutineScope

class CartLoadSuspend(
    private val viewModel: CartViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val loadedCart = viewModel.getCartUseCase.repository.getCart(false)
        val cart = viewModel.cartProcessor.process(loadedCart)
        viewModel.onCartLoaded(cart)
        // Checkout data is only requested when the cart holds items
        if (cart.itemCount > 0) {
            val checkout = viewModel.getCheckoutUseCase.repository.getCheckout()
            viewModel.onCheckoutLoaded(checkout)
        }
    }
}
