/*
 * Maps a payment checkout-step event to a "checkout" analytics event with one click_name
 * parameter.
 */
package app.analytics.events

import app.json2.FirebaseEvent

internal data class FirebaseCheckoutStepPaymentEvent(
    private val clickName: String,
) : FirebaseEvent {

    /**
     * Takes the generic event type, and none of its fields are read.
     */
    constructor(event: analytics.event.GenericCheckoutStepPaymentEvent) : this(clickName = "checkout_step_payment")

    override val eventName = "checkout"

    override val params: Map<String, Any?> get() {
        return listOf("click_name" to clickName).toMap()
    }

}
