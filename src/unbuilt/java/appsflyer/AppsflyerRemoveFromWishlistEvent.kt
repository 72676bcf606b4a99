package appsflyer

import app.json2.AnalyticsEvent
import analytics.event.GenericRemoveFromWishlistEvent
import tracking.booleanEntry
import tracking.stringEntry

/**
 * availability is sent beside the item id, keyed as af_content_id.
 */
data class AppsflyerRemoveFromWishlistEvent(
    val availability: Boolean,
    val itemID: String
) : AnalyticsEvent {

    override val eventName: String = "remove_from_wishlist"

    constructor(event: GenericRemoveFromWishlistEvent) : this(
        availability = event.availability,
        itemID = event.itemId
    )

    /**
     * listOfNotNull drops any entry that comes back null before the pairs become the map.
     */
    override fun getValues(): Map<String, Any> = listOfNotNull(
        booleanEntry("availability", availability),
        stringEntry("af_content_id", itemID)
    ).toMap()
}
