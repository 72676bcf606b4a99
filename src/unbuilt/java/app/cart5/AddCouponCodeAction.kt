package app.cart5

import app.cart4.CartResponse

/**
 * Sends the coupon through the network repository reached via CartRepository2.
 */
private class AddCouponCodeAction(
    private val cartStore: CartRepository2,
    private val couponCode: String
) {
    suspend operator fun invoke(): CartResponse {
        return cartStore.network.addCouponCode(couponCode)
    }
}
