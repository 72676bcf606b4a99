package app.analytics.events

import app.json2.AnalyticsEvent

internal data class FirebaseCheckoutChoosePaymentEvent(
    private val clickName: String,
) : AnalyticsEvent {

    /**
     * The source event's fields are ignored; click_name is always "choose_payment".
     */
    constructor(event: analytics.event.CheckoutChoosePaymentEvent) : this(clickName = "choose_payment")

    override val eventName = "checkout"

    override fun params(): Map<String, Any?> {
        return listOf("click_name" to clickName).toMap()
    }
}
