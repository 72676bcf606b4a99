/*
 * Refreshes the cart and writes the response directly into state's cartResponse, without calling
 * updateCart.
 */
package app.cart3

suspend fun CartViewModel.refreshCart() {
    val response = refreshCartUseCase()
    state.value = state.value.copy(cartResponse = response)
}
