package rs

import rp.Cart
import rp.CartItem

/** Discount coupons on the cart; each change answers with the updated cart. */
interface CartRepositoryCoupons {
    suspend fun addCoupon(coupon: String, loadProducts: suspend (List<String>) -> List<CartItem>): Cart

    suspend fun removeCoupons(loadProducts: suspend (List<String>) -> List<CartItem>): Cart
}
