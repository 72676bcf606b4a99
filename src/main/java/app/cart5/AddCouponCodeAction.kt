package app.cart5

import app.cart4.CartResponse

/**
 * Sends the coupon through the network repository reached via CartRepository.
 */
class AddCouponCodeAction(
    private val cartStore: CartRepository,
    private val couponCode: String
) {
    suspend operator fun invoke(): CartResponse {
        return cartStore.cartNetwork.addCouponCode(couponCode)
    }
}
