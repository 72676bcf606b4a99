/*
 * Sends a WishlistShareProductEvent as a "wishlist" event. It shares that name with the choose
 * size click and is distinguished only by click_name "share_product".
 */
package app.analytics.events

import app.analytics.stringParam
import analytics.event.WishlistShareProductEvent
import app.json2.FirebaseEvent

internal data class FirebaseWishlistShareProductEvent(
    val clickName: String = "share_product",
) : FirebaseEvent {

    constructor(event: WishlistShareProductEvent) : this()

    override val eventName: String
        get() = "wishlist"

    override val params: Map<String, Any?>
        get() = listOfNotNull(
            stringParam("click_name", clickName),
        ).toMap()
}
