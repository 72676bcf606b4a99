package app.analytics.ixlera

import analytics.event.GenericRemoveFromWishlistEvent
import app.json2.AnalyticsEvent

/**
 * Sends the item ID under "sku" together with an availability flag.
 */
internal data class IxleraRemoveFromWishlistEvent(
    private val availability: Boolean,
    private val itemID: String
) : AnalyticsEvent {

    constructor(event: GenericRemoveFromWishlistEvent) : this(
        availability = event.availability,
        itemID = event.itemId
    )

    override val name: String = "product.removeFromFavorite"

    /**
     * itemID comes from the source event's itemId and goes out under the "sku" key, not an ID key.
     */
    override fun toMap(): Map<String, Any> = mapOf(
        "availability" to availability,
        "sku" to itemID
    )

}
