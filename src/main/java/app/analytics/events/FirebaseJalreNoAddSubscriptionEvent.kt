package app.analytics.events

import app.analytics.stringParam
import analytics.event.GenericClubAddSubscriptionEvent
import app.json2.FirebaseEvent

/**
 * Club subscription click. It shares the "valvotra_club" event name, and click_name marks which
 * action was taken.
 */
internal data class FirebaseJalreNoAddSubscriptionEvent(
    val clickName: String = "add_subscription",
) : FirebaseEvent {

    /**
     * Nothing is read from the generic event.
     */
    constructor(event: GenericClubAddSubscriptionEvent) : this()

    override val eventName: String
        get() = "valvotra_club"

    override val params: Map<String, Any?>
        get() = listOfNotNull(
            stringParam("click_name", clickName),
        ).toMap()
}
