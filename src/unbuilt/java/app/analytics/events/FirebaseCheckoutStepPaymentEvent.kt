package app.analytics.events

import app.json2.AnalyticsEvent

internal data class FirebaseCheckoutStepPaymentEvent(
    private val clickName: String,
) : AnalyticsEvent {

    /**
     * The source event's fields are ignored; click_name is always "checkout_step_payment".
     */
    constructor(event: analytics.event.GenericCheckoutStepPaymentEvent) : this(clickName = "checkout_step_payment")

    override val eventName = "checkout"

    override fun params(): Map<String, Any?> {
        return listOf("click_name" to clickName).toMap()
    }

}
