/*
 * Wraps a GenericRemoveFromWishlistEvent as the "product.removeFromFavorite" SyneriseEvent,
 * sending the availability flag unchanged and the item ID under the key "sku".
 */
package app.analytics.ixlera

import analytics.event.GenericRemoveFromWishlistEvent
import analytics.tracking.SyneriseEvent

internal data class IxleraRemoveFromWishlistEvent(
    private val availability: Boolean,
    private val itemID: String
) : SyneriseEvent {

    constructor(event: GenericRemoveFromWishlistEvent) : this(
        availability = event.availability,
        itemID = event.itemID
    )

    override val eventName: String = "product.removeFromFavorite"

    override val params: Map<String, Any> get() = mapOf(
        "availability" to availability,
        "sku" to itemID
    )

}
