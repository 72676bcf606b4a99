package app.analytics.events

import analytics.event.ProductDetailsEvent
import tracking.AnalyticsEvent

data class FirebaseProductDetailsEvent private constructor(
    private val clickName: String
) : AnalyticsEvent {
    /**
     * The event is not read, so all instances are equal.
     */
    constructor(event: ProductDetailsEvent) : this("details")

    override fun getCategory() = "product"

    override fun getParameters() = mapOf(
        "click_name" to "details"
    )


}
