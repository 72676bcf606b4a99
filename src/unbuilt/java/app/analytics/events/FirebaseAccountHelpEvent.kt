package app.analytics.events

import app.json2.AnalyticsEvent

internal data class FirebaseAccountHelpEvent(
    private val clickName: String,
) : AnalyticsEvent {

    /**
     * The source event's fields are ignored; click_name is always "help".
     */
    constructor(event: analytics.event.AccountHelpEvent) : this(clickName = "help")

    override val eventName = "account"

    override fun params(): Map<String, Any?> {
        return listOf("click_name" to clickName).toMap()
    }

}
