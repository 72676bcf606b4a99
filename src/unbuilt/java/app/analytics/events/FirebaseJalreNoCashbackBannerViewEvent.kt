package app.analytics.events

import analytics.event.CashbackBannerViewEvent
import tracking.AnalyticsEvent

data class FirebaseJalreNoCashbackBannerViewEvent private constructor(
    private val promotion_name: String
) : AnalyticsEvent {
    /**
     * The stored value matches the banner_type parameter, and all instances are equal to each
     * other.
     */
    constructor(event: CashbackBannerViewEvent) : this("cashback_information")

    override fun getCategory() = "valvotra_club_cashback_banner_view"

    override fun getParameters() = mapOf(
        "banner_type" to "cashback_information"
    )
}
