/*
 * Turns an account app-settings event into an "account" analytics event carrying one click_name
 * parameter.
 */
package app.analytics.events

import app.json2.FirebaseEvent

internal data class FirebaseAccountAppSettingsEvent(
    private val clickName: String,
) : FirebaseEvent {

    /**
     * Ignores the source event, so click_name is always app_settings.
     */
    constructor(event: analytics.event.AccountAppSettingsEvent) : this(clickName = "app_settings")

    override val eventName = "account"

    override val params: Map<String, Any?> get() {
        return listOf("click_name" to clickName).toMap()
    }

}
