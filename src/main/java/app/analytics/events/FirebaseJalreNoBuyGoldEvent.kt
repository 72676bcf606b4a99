package app.analytics.events

import app.analytics.stringParam
import analytics.event.JalreNoBuyGoldEvent
import app.json2.FirebaseEvent

/**
 * Club Gold purchase click. It shares the "valvotra_club" name, and click_name tells it apart.
 */
internal data class FirebaseJalreNoBuyGoldEvent(
    val clickName: String = "buy_valvotra_club_gold",
) : FirebaseEvent {

    /**
     * Nothing is read from the generic event.
     */
    constructor(event: JalreNoBuyGoldEvent) : this()

    override val eventName: String
        get() = "valvotra_club"

    override val params: Map<String, Any?>
        get() = listOfNotNull(
            stringParam("click_name", clickName),
        ).toMap()
}
