package app.analytics.events

import analytics.event.CheckoutChangeShippingEvent
import tracking.AnalyticsEvent

data class FirebaseCheckoutChangeShippingEvent private constructor(
    private val clickName: String
) : AnalyticsEvent {
    /**
     * All instances hold identical state whatever event is passed.
     */
    constructor(event: CheckoutChangeShippingEvent) : this("change_shipping")

    override fun getCategory() = "checkout"

    override fun getParameters() = mapOf(
        "click_name" to "change_shipping"
    )
}
