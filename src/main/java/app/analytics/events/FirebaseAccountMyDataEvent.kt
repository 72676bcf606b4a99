/*
 * Converts an account my-data event into an "account" analytics event with a single click_name
 * parameter.
 */
package app.analytics.events

import app.json2.FirebaseEvent

internal data class FirebaseAccountMyDataEvent(
    private val clickName: String,
) : FirebaseEvent {

    /**
     * The argument only selects this overload, and click_name is fixed.
     */
    constructor(event: analytics.event.AccountMyDataEvent) : this(clickName = "my_data")

    override val eventName = "account"

    override val params: Map<String, Any?> get() {
        return listOf("click_name" to clickName).toMap()
    }

}
