/*
 * Copies a promo code and its optional name into a "promo_code_view" analytics event.
 */
package app.analytics.events

import app.json2.FirebaseEvent

internal data class FirebasePromoCodeViewEvent(
    internal val coupon: String,
    internal val couponName: String?,
) : FirebaseEvent {

    constructor(event: analytics.event.PromoCodeViewEvent) : this(
        coupon = event.coupon,
        couponName = event.couponName
    )

    override val eventName = "promo_code_view"

    /**
     * coupon is never null here, while coupon_name may map to null.
     */
    override val params get() = listOf(
        "coupon" to coupon,
        "coupon_name" to couponName,
    ).toMap()
}
