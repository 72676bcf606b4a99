package app.analytics.events

import analytics.event.GenericCartChangeNumberEvent
import app.json2.AnalyticsEvent
import app.types.CmsResponseMapper

/**
 * Cart click for changing the number of an item. It shares the "cart" name, and click_name tells
 * it apart.
 */
internal data class FirebaseCartChangeNumberEvent(
    val clickName: String = "change_number",
) : AnalyticsEvent {

    /**
     * Nothing is read from the generic event.
     */
    constructor(event: GenericCartChangeNumberEvent) : this()

    override val eventName: String
        get() = "cart"

    override val parameters: Map<String, Any?>
        get() = listOfNotNull(
            CmsResponseMapper.stringParam("click_name", clickName),
        ).toMap()
}
