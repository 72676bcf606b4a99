package app.cart5

import app.cart4.CartResponse

/**
 * Runs the network clearCart call and returns its reply.
 */
private class ClearCartAction(
    private val cartStore: CartRepository
) {
    suspend operator fun invoke(): CartResponse {
        return cartStore.cartNetwork.clearCart()
    }
}
