package app.analytics.events

import app.json2.AnalyticsEvent

internal data class FirebaseCheckoutChooseShippingEvent(
    private val clickName: String,
) : AnalyticsEvent {

    /**
     * The source event's fields are ignored; click_name is always "choose_shipping".
     */
    constructor(event: analytics.event.CheckoutChooseShippingEvent) : this(clickName = "choose_shipping")

    override val eventName = "checkout"

    override fun params(): Map<String, Any?> {
        return listOf("click_name" to clickName).toMap()
    }

}
