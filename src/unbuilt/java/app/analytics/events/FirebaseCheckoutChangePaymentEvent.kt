package app.analytics.events

import analytics.event.CheckoutChangePaymentEvent
import tracking.AnalyticsEvent

data class FirebaseCheckoutChangePaymentEvent private constructor(
    private val clickName: String
) : AnalyticsEvent {
    /**
     * The event is not read, so all instances carry identical state and are equal.
     */
    constructor(event: CheckoutChangePaymentEvent) : this("change_payment")

    override fun getCategory() = "checkout"

    override fun getParameters() = mapOf(
        "click_name" to "change_payment"
    )
}
