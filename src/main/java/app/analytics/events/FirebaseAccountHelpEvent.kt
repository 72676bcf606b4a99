/*
 * Turns an account help event into an "account" analytics event whose only parameter is
 * click_name.
 */
package app.analytics.events

import app.json2.FirebaseEvent

internal data class FirebaseAccountHelpEvent(
    private val clickName: String,
) : FirebaseEvent {

    /**
     * None of the source event's fields are read.
     */
    constructor(event: analytics.event.AccountHelpEvent) : this(clickName = "help")

    override val eventName = "account"

    override val params: Map<String, Any?> get() {
        return listOf("click_name" to clickName).toMap()
    }

}
