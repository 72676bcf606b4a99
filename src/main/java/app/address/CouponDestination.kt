/*
 * Target for coupon deeplinks, carrying the raw text after the coupon prefix.
 */
package app.address

data class CouponDestination(val couponId: String) : CustomDestination()
