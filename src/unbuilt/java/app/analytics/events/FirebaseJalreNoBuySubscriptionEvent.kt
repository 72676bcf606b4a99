package app.analytics.events

import analytics.event.JalreNoBuySubscriptionEvent
import tracking.AnalyticsEvent

data class FirebaseJalreNoBuySubscriptionEvent private constructor(
    private val clickName: String
) : AnalyticsEvent {
    /**
     * The event argument supplies nothing, so every instance holds the same value and compares
     * equal.
     */
    constructor(event: JalreNoBuySubscriptionEvent) : this("buy_subscription")

    override fun getCategory() = "valvotra_club"

    override fun getParameters() = mapOf(
        "click_name" to "buy_subscription"
    )
}
