/*
 * Maps an order-and-pay click to a "checkout" analytics event with one click_name parameter.
 */
package app.analytics.events

import app.json2.FirebaseEvent

internal data class FirebaseCheckoutOrderAndPayEvent(
    private val clickName: String,
) : FirebaseEvent {

    /**
     * Drops the event's data and fixes click_name.
     */
    constructor(event: analytics.event.CheckoutOrderAndPayEvent) : this(clickName = "order_and_pay")

    override val eventName = "checkout"

    override val params: Map<String, Any?> get() {
        return listOf("click_name" to clickName).toMap()
    }

}
