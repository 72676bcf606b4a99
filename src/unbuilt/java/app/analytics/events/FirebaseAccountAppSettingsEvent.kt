package app.analytics.events

import app.json2.AnalyticsEvent

internal data class FirebaseAccountAppSettingsEvent(
    private val clickName: String,
) : AnalyticsEvent {

    /**
     * The source event's fields are ignored; click_name is always "app_settings".
     */
    constructor(event: analytics.event.AccountAppSettingsEvent) : this(clickName = "app_settings")

    override val eventName = "account"

    override fun params(): Map<String, Any?> {
        return listOf("click_name" to clickName).toMap()
    }

}
