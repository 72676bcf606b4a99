package app.analytics.events

import app.json2.AnalyticsEvent

internal data class FirebasePromoCodeViewEvent(
    internal val coupon: String,
    internal val couponName: String?,
) : AnalyticsEvent {

    constructor(event: analytics.event.PromoCodeViewEvent) : this(
        coupon = event.coupon,
        couponName = event.couponName
    )

    override val eventName = "promo_code_view"

    /**
     * coupon_name is still put into the map when null, so consumers see the key with a null value.
     */
    override fun params() = listOf(
        "coupon" to coupon,
        "coupon_name" to couponName,
    ).toMap()
}
