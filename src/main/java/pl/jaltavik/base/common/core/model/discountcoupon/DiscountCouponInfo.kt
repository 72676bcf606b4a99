/*
 * Pairs optional coupon details with an optional message; both may be null.
 */
package pl.jaltavik.base.common.core.model.discountcoupon

data class DiscountCouponInfo(
    val couponInfo: CouponInfo?,
    val message: String?
)
