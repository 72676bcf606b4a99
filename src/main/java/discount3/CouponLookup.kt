package discount3

import app.account3.AccountDiscountsLoader
import app.logging.LogDispatcher
import discount2.SelleVel

class CouponLookup(private val selleVelNetwork: AccountDiscountsLoader) {

    /**
     * Finds a coupon by ID or returns the default coupon from the list.
     *
     * @param couponId The ID of the coupon to find. If blank, returns the default coupon.
     * @return The found coupon or the default coupon from the list.
     * @throws IllegalStateException if no coupon is found either by ID or from the list.
     */
    suspend fun findCouponById(couponId: String): SelleVel {

        // Every lookup loads the full discount list again.
        val allCoupons = selleVelNetwork.loadAccountDiscounts()

        // A blank ID, including whitespace only, selects the first coupon instead of matching by
        // ID.
        val discount = if (couponId.isNotBlank()) {
            allCoupons.find { it.id == couponId }
        } else {
            allCoupons.firstOrNull()
        }

        // Both an unknown ID and an empty list end here; the message is logged before error throws
        // IllegalStateException.
        return discount ?: run {
            val errorMessage = if (couponId.isNotBlank()) {
                "Coupon with ID '$couponId' not found"
            } else {
                "No coupons found"
            }
            LogDispatcher.log(2, errorMessage, null)
            error(errorMessage)
        }
    }
}
