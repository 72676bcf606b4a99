package app.cart5

import app.cart4.CartResponse

/**
 * Runs the network removeCouponCode call and returns its reply.
 */
private class RemoveCouponCodeAction(
    private val cartStore: CartRepository
) {
    suspend operator fun invoke(): CartResponse {
        return cartStore.cartNetwork.removeCouponCode()
    }
}
