package app.analytics.events

import analytics.event.GenericCarouselImageViewEvent
import app.json2.AnalyticsEvent
import app.types.stringPair

/**
 * Both fields may be null here, unlike the click event, where listName is required.
 */
data class FirebaseCarouselImageViewEvent(
    private val listName: String?,
    private val marketingAction: String?
) : AnalyticsEvent {

    constructor(event: GenericCarouselImageViewEvent) : this(
        listName = event.listName,
        marketingAction = event.marketingAction,
    )

    override val eventName: String
        get() = "view_carousel_image"

    /**
     * Same keys as the carousel click event, minus deeplink.
     */
    override val parameters: Map<String, Any>
        get() = listOfNotNull(
            stringPair("item_list_name", listName),
            stringPair("creative_name", marketingAction)
        ).toMap()
}
