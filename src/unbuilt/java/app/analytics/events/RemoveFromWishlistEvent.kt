package app.analytics.events

import analytics.event.GenericRemoveFromWishlistEvent
import app.json2.AnalyticsEvent
import app.types.CmsResponseMapper

/**
 * Copies availability and item id from GenericRemoveFromWishlistEvent.
 */
data class RemoveFromWishlistEvent private constructor(
    val availability: Boolean,
    val itemID: String
) : AnalyticsEvent {
    constructor(firebaseEvent: GenericRemoveFromWishlistEvent) : this(
        firebaseEvent.availability,
        firebaseEvent.itemId
    )

    override fun name(): String = "remove_from_wishlist"

    /**
     * Availability goes through boolParam and the id through stringParam; the key is "item_id"
     * while the property is itemID.
     */
    override fun params(): Map<String, Any> {
        return listOfNotNull(
            CmsResponseMapper.boolParam("availability", availability),
            CmsResponseMapper.stringParam("item_id", itemID)
        ).toMap()
    }

    override fun toString(): String =
        "FirebaseRemoveFromWishlistEvent(availability=$availability, itemID=$itemID)"
}
