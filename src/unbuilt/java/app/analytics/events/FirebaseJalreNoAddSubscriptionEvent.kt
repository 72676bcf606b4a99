package app.analytics.events

import analytics.event.GenericJalreNoAddSubscriptionEvent
import app.json2.AnalyticsEvent
import app.types.CmsResponseMapper

/**
 * Club subscription click. It shares the "valvotra_club" event name, and click_name marks which
 * action was taken.
 */
internal data class FirebaseJalreNoAddSubscriptionEvent(
    val clickName: String = "add_subscription",
) : AnalyticsEvent {

    /**
     * Nothing is read from the generic event.
     */
    constructor(event: GenericJalreNoAddSubscriptionEvent) : this()

    override val eventName: String
        get() = "valvotra_club"

    override val parameters: Map<String, Any?>
        get() = listOfNotNull(
            CmsResponseMapper.stringParam("click_name", clickName),
        ).toMap()
}
