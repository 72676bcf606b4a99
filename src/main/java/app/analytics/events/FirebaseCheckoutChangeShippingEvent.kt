/*
 * Turns a CheckoutChangeShippingEvent into a Firebase "checkout" event whose only parameter is
 * click_name set to change_shipping.
 */
package app.analytics.events

import analytics.event.CheckoutChangeShippingEvent
import app.json2.FirebaseEvent

data class FirebaseCheckoutChangeShippingEvent private constructor(
    private val clickName: String
) : FirebaseEvent {
    /**
     * The source event is never read, so every instance holds the same clickName and all instances
     * compare equal.
     */
    constructor(event: CheckoutChangeShippingEvent) : this("change_shipping")

    override val eventName get() = "checkout"

    override val params get() = mapOf(
        "click_name" to "change_shipping"
    )
}
