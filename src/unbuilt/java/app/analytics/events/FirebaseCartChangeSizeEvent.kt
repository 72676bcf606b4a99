package app.analytics.events

import analytics.event.GenericCartChangeSizeEvent
import app.json2.AnalyticsEvent
import app.types.CmsResponseMapper

/**
 * Cart click for changing an item's size. It shares the "cart" name, and click_name tells it
 * apart.
 */
internal data class FirebaseCartChangeSizeEvent(
    val clickName: String = "change_size",
) : AnalyticsEvent {

    /**
     * Nothing is read from the generic event.
     */
    constructor(event: GenericCartChangeSizeEvent) : this()

    override val eventName: String
        get() = "cart"

    override val parameters: Map<String, Any?>
        get() = listOfNotNull(
            CmsResponseMapper.stringParam("click_name", clickName),
        ).toMap()
}
