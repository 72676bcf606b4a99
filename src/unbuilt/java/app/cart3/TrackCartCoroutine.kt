/*
 * Updates one cart item's quantity, applies the response with updateCart, and posts
 * CartChangedEvent only after the cart is updated.
 */
package app.cart3

import app.cart2.CartItemId
import app.events.CartChangedEvent

suspend fun CartViewModel.trackCart(cartItemId: CartItemId) {
    val response = updateCartQuantityUseCase(cartItemId)
    updateCart(response)
    cartTrackingHelper.post(CartChangedEvent)
}
