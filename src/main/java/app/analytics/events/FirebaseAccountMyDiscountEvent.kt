/*
 * Converts an account discount event into an "account" analytics event that reports only
 * click_name.
 */
package app.analytics.events

import app.json2.FirebaseEvent

internal data class FirebaseAccountMyDiscountEvent(
    private val clickName: String,
) : FirebaseEvent {

    constructor(event: analytics.event.AccountMyDiscountEvent) : this(clickName = "my_discount")

    override val eventName = "account"

    override val params: Map<String, Any?> get() {
        // Rebuilt on every read, so each call returns a new one-entry map.
        return listOf("click_name" to clickName).toMap()
    }

}
