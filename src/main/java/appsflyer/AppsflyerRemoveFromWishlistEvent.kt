/*
 * Maps a generic remove-from-wishlist event onto an AppsFlyer event named remove_from_wishlist. It
 * copies the item's availability flag and ID and exposes them under the availability and
 * af_content_id keys.
 */
package appsflyer

import app.analytics.stringParam
import app.analytics.booleanParam
import tracking.AppsFlyerEvent
import analytics.event.GenericRemoveFromWishlistEvent

data class AppsflyerRemoveFromWishlistEvent(
    val availability: Boolean,
    val itemID: String
) : AppsFlyerEvent {

    override val eventName: String = "remove_from_wishlist"

    constructor(event: GenericRemoveFromWishlistEvent) : this(
        availability = event.availability,
        itemID = event.itemID
    )

    override val params: Map<String, Any> get() = listOfNotNull(
        booleanParam("availability", availability),
        stringParam("af_content_id", itemID)
    ).toMap()
}
