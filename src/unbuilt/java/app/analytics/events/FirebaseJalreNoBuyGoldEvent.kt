package app.analytics.events

import analytics.event.JalreNoBuyGoldEvent
import app.json2.AnalyticsEvent
import app.types.CmsResponseMapper

/**
 * Club Gold purchase click. It shares the "valvotra_club" name, and click_name tells it apart.
 */
internal data class FirebaseJalreNoBuyGoldEvent(
    val clickName: String = "buy_valvotra_club_gold",
) : AnalyticsEvent {

    /**
     * Nothing is read from the generic event.
     */
    constructor(event: JalreNoBuyGoldEvent) : this()

    override val eventName: String
        get() = "valvotra_club"

    override val parameters: Map<String, Any?>
        get() = listOfNotNull(
            CmsResponseMapper.stringParam("click_name", clickName),
        ).toMap()
}
