/*
 * Maps a wishlist removal to a remove_from_wishlist FirebaseEvent carrying the item's availability
 * flag and ID.
 */
package app.analytics.events

import app.analytics.stringParam
import app.analytics.booleanParam
import analytics.event.GenericRemoveFromWishlistEvent
import app.json2.FirebaseEvent

data class RemoveFromWishlistEvent private constructor(
    val availability: Boolean,
    val itemID: String
) : FirebaseEvent {
    constructor(firebaseEvent: GenericRemoveFromWishlistEvent) : this(
        firebaseEvent.availability,
        firebaseEvent.itemID
    )

    override val eventName: String get() = "remove_from_wishlist"

    /**
     * Availability goes through booleanParam and the ID through stringParam as item_id. Both
     * fields are non-null, but listOfNotNull still drops any null helper result before toMap
     * builds the map.
     */
    override val params: Map<String, Any> get() {
        return listOfNotNull(
            booleanParam("availability", availability),
            stringParam("item_id", itemID)
        ).toMap()
    }

    override fun toString(): String =
        "FirebaseRemoveFromWishlistEvent(availability=$availability, itemID=$itemID)"
}
