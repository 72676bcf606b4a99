package app.analytics.events

import analytics.event.GenericCarouselImageClickEvent
import app.json2.AnalyticsEvent
import app.types.stringPair

/**
 * Fields listed in the same order as the parameters they feed.
 */
data class FirebaseCarouselImageClickEvent(
    private val listName: String,
    private val deeplink: String?,
    private val marketingAction: String?
) : AnalyticsEvent {

    override val eventName: String
        get() = "carousel_image_click"

    override val parameters: Map<String, Any>
        get() = listOfNotNull(
            stringPair("item_list_name", listName),
            stringPair("deeplink", deeplink),
            stringPair("creative_name", marketingAction)
        ).toMap()

    constructor(event: GenericCarouselImageClickEvent) : this(
        listName = event.listName,
        deeplink = event.deeplink,
        marketingAction = event.marketingAction
    )
}
