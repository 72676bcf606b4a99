package app.analytics.events

import analytics.event.GenericAccountNotificationEvent
import app.json2.AnalyticsEvent
import app.types.CmsResponseMapper

/**
 * The source event's fields are unused; clickName is always "notification" under the shared
 * "account" name.
 */
data class AccountNotificationEvent private constructor(val clickName: String) : AnalyticsEvent {
    constructor(firebaseEvent: GenericAccountNotificationEvent) : this("notification")

    override fun name(): String = "account"

    override fun params(): Map<String, Any> =
        listOfNotNull(CmsResponseMapper.stringParam("click_name", clickName)).toMap()

    override fun toString(): String = "FirebaseAccountNotificationEvent(clickName=$clickName)"
}
