/*
 * Maps a GenericWishlistChooseSizeEvent to a "wishlist" event with the single parameter click_name
 * "choose_size". Nothing from the source event is read.
 */
package app.analytics.events

import app.analytics.stringParam
import analytics.event.GenericWishlistChooseSizeEvent
import app.json2.FirebaseEvent

internal data class FirebaseWishlistChooseSizeEvent(
    val clickName: String = "choose_size",
) : FirebaseEvent {

    constructor(event: GenericWishlistChooseSizeEvent) : this()

    override val eventName: String
        get() = "wishlist"

    override val params: Map<String, Any?>
        get() = listOfNotNull(
            stringParam("click_name", clickName),
        ).toMap()
}
