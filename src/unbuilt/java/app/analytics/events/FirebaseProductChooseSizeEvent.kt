package app.analytics.events

import analytics.event.ProductChooseSizeEvent
import tracking.AnalyticsEvent

data class FirebaseProductChooseSizeEvent private constructor(
    private val clickName: String
) : AnalyticsEvent {
    /**
     * Parameters are fixed, so instances built from any event compare equal.
     */
    constructor(event: ProductChooseSizeEvent) : this("choose_size")

    override fun getCategory() = "product"

    override fun getParameters() = mapOf(
        "click_name" to "choose_size"
    )


}
