package app.cart5

import app.cart2.CartItemId
import app.cart4.CartResponse

/**
 * Sends the new quantity for one cart item through the repository held by CartRepository.
 */
private class UpdateQuantityAction(
    private val cartStore: CartRepository,
    private val cartItem: CartItemId,
    private val quantity: Int
) {
    suspend operator fun invoke(): CartResponse {
        return cartStore.cartNetwork.updateQuantity(cartItem, quantity)
    }
}
