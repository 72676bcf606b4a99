package app.analytics.events

import app.json2.AnalyticsEvent

internal data class FirebaseAccountMyDiscountEvent(
    private val clickName: String,
) : AnalyticsEvent {

    /**
     * The source event's fields are ignored; click_name is always "my_discount".
     */
    constructor(event: analytics.event.AccountMyDiscountEvent) : this(clickName = "my_discount")

    override val eventName = "account"

    override fun params(): Map<String, Any?> {
        return listOf("click_name" to clickName).toMap()
    }

}
