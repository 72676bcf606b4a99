/*
 * Turns a CheckoutChangePaymentEvent into a Firebase "checkout" event whose only parameter is
 * click_name set to change_payment.
 */
package app.analytics.events

import analytics.event.CheckoutChangePaymentEvent
import app.json2.FirebaseEvent

data class FirebaseCheckoutChangePaymentEvent private constructor(
    private val clickName: String
) : FirebaseEvent {
    /**
     * The source event is never read, so every instance holds the same clickName and all instances
     * compare equal.
     */
    constructor(event: CheckoutChangePaymentEvent) : this("change_payment")

    override val eventName get() = "checkout"

    override val params get() = mapOf(
        "click_name" to "change_payment"
    )
}
