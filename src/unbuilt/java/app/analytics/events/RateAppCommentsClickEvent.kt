package app.analytics.events

import analytics.event.GenericRateAppCommentsClickEvent
import app.json2.AnalyticsEvent
import app.types.CmsResponseMapper

data class RateAppCommentsClickEvent private constructor(val clickName: String) :
    AnalyticsEvent {
    /**
     * The source event's fields are ignored; every instance carries the fixed click name
     * "comment_app".
     */
    constructor(firebaseEvent: GenericRateAppCommentsClickEvent) : this("comment_app")

    /**
     * Shares the event name "rate_app" with other clicks; click_name tells them apart.
     */
    override fun name(): String = "rate_app"

    override fun params(): Map<String, Any> =
        listOfNotNull(CmsResponseMapper.stringParam("click_name",
            clickName)).toMap()

    override fun toString(): String = "FirebaseRateAppCommentsClickEvent(clickName=$clickName)"
}
