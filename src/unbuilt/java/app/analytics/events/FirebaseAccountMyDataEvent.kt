package app.analytics.events

import app.json2.AnalyticsEvent

internal data class FirebaseAccountMyDataEvent(
    private val clickName: String,
) : AnalyticsEvent {

    /**
     * The source event's fields are ignored; click_name is always "my_data".
     */
    constructor(event: analytics.event.AccountMyDataEvent) : this(clickName = "my_data")

    override val eventName = "account"

    override fun params(): Map<String, Any?> {
        return listOf("click_name" to clickName).toMap()
    }

}
