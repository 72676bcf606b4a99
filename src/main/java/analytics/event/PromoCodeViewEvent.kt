/*
 * An AnalyticsEvent holding a required coupon string and an optional coupon name, compared and
 * hashed on both in that order.
 */
package analytics.event

import app.json2.AnalyticsEvent

class PromoCodeViewEvent(
        val coupon: String,
        val couponName: String?,
) : AnalyticsEvent {

    override fun toString(): String {
        return "GenericPromoCodeViewEvent(coupon=$coupon, couponName=$couponName)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PromoCodeViewEvent) return false

        if (coupon != other.coupon) return false
        if (couponName != other.couponName) return false

        return true
    }

    override fun hashCode(): Int {
        // coupon cannot be null, so it is hashed directly; a null couponName adds 0, so a coupon
        // hashing to h with no name gives 31*h.
        var result = coupon.hashCode()
        result = 31 * result + (couponName?.hashCode() ?: 0)
        return result
    }
}
