/*
 * Maps a rate-app click to a "rate_app" analytics event with one click_name parameter.
 */
package app.analytics.events

import app.json2.FirebaseEvent

internal data class FirebaseRateAppClickEvent(
    private val clickName: String,
) : FirebaseEvent {

    /**
     * The event's contents are not read.
     */
    constructor(event: analytics.event.GenericRateAppClickEvent) : this(clickName = "rate_app_in_store")

    override val eventName = "rate_app"

    override val params: Map<String, Any?> get() {
        return listOf("click_name" to clickName).toMap()
    }

}
