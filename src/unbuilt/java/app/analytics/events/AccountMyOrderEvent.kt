package app.analytics.events

import analytics.event.GenericAccountMyOrderEvent
import app.json2.AnalyticsEvent
import app.types.CmsResponseMapper

/**
 * Built only from GenericAccountMyOrderEvent, whose fields are unused; clickName is always
 * "my_order".
 */
data class AccountMyOrderEvent private constructor(val clickName: String) : AnalyticsEvent {
    constructor(firebaseEvent: GenericAccountMyOrderEvent) : this("my_order")

    /**
     * Several account events share the name "account" and differ only by click_name.
     */
    override fun name(): String = "account"

    override fun params(): Map<String, Any> =
        listOfNotNull(CmsResponseMapper.stringParam("click_name", clickName)).toMap()

    override fun toString(): String = "FirebaseAccountMyOrderEvent(clickName=$clickName)"
}
