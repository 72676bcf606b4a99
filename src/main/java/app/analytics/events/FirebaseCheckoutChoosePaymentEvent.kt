/*
 * Maps a checkout payment-choice event to a "checkout" analytics event with one click_name
 * parameter.
 */
package app.analytics.events

import app.json2.FirebaseEvent

internal data class FirebaseCheckoutChoosePaymentEvent(
    private val clickName: String,
) : FirebaseEvent {

    /**
     * Nothing is read from the event, which only picks this constructor.
     */
    constructor(event: analytics.event.CheckoutChoosePaymentEvent) : this(clickName = "choose_payment")

    override val eventName = "checkout"

    override val params: Map<String, Any?> get() {
        return listOf("click_name" to clickName).toMap()
    }
}
