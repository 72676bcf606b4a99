/*
 * Maps a checkout shipping-choice event to a "checkout" analytics event carrying a single
 * click_name.
 */
package app.analytics.events

import app.json2.FirebaseEvent

internal data class FirebaseCheckoutChooseShippingEvent(
    private val clickName: String,
) : FirebaseEvent {

    /**
     * The primary constructor accepts any click name, while this one always sets choose_shipping.
     */
    constructor(event: analytics.event.CheckoutChooseShippingEvent) : this(clickName = "choose_shipping")

    override val eventName = "checkout"

    override val params: Map<String, Any?> get() {
        return listOf("click_name" to clickName).toMap()
    }

}
