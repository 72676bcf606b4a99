package app.analytics.events

import analytics.event.GenericAccountRateAppEvent
import app.json2.AnalyticsEvent
import app.types.CmsResponseMapper

/**
 * Fixed clickName "rate_app" under "account"; this is distinct from the "rate_app" event name used
 * by RateAppCommentsClickEvent.
 */
data class AccountRateAppEvent private constructor(val clickName: String) : AnalyticsEvent {
    constructor(firebaseEvent: GenericAccountRateAppEvent) : this("rate_app")

    override fun name(): String = "account"

    override fun params(): Map<String, Any> =
        listOfNotNull(CmsResponseMapper.stringParam("click_name", clickName)).toMap()

    override fun toString(): String = "FirebaseAccountRateAppEvent(clickName=$clickName)"
}
