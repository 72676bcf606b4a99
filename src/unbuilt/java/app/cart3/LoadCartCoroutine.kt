/*
 * Loads the cart with getCartUseCase(false) and applies the result through updateCart.
 */
package app.cart3

suspend fun CartViewModel.loadCart() {
    updateCart(getCartUseCase(false))
}
