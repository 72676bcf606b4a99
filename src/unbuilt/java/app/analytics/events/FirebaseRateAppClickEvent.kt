package app.analytics.events

import app.json2.AnalyticsEvent

internal data class FirebaseRateAppClickEvent(
    private val clickName: String,
) : AnalyticsEvent {

    /**
     * The source event's fields are ignored; click_name is always "rate_app_in_store".
     */
    constructor(event: analytics.event.GenericRateAppClickEvent) : this(clickName = "rate_app_in_store")

    override val eventName = "rate_app"

    override fun params(): Map<String, Any?> {
        return listOf("click_name" to clickName).toMap()
    }

}
