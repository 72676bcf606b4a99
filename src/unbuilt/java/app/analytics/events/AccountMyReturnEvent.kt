package app.analytics.events

import analytics.event.GenericAccountMyReturnEvent
import app.json2.AnalyticsEvent
import app.types.CmsResponseMapper

/**
 * The source event's fields are unused; clickName is always "my_return" under the shared "account"
 * name.
 */
data class AccountMyReturnEvent private constructor(val clickName: String): AnalyticsEvent {
    constructor(firebaseEvent: GenericAccountMyReturnEvent) : this("my_return")

    override fun name(): String = "account"

    override fun params(): Map<String, Any> =
        listOfNotNull(CmsResponseMapper.stringParam("click_name", clickName)).toMap()

    override fun toString(): String = "FirebaseAccountMyReturnEvent(clickName=$clickName)"
}
