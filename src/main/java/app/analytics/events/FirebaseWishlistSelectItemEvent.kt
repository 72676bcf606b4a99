/*
 * Reports picking a wishlist entry as a "select_item" event. The constructor wraps the single
 * event.item in a one-element list of FirebaseSimpleProduct, and item_list_name stays "wishlist"
 * because listName is never passed from the source event.
 */
package app.analytics.events

import app.analytics.stringParam
import app.analytics.listParam
import analytics.FirebaseSimpleProduct
import analytics.event.WishlistSelectItemEvent
import app.json2.FirebaseEvent

internal data class FirebaseWishlistSelectItemEvent(
    private val items: List<FirebaseSimpleProduct>,
    private val listName: String = "wishlist",
) : FirebaseEvent {

    constructor(
        event: WishlistSelectItemEvent
    ) : this(
        listOf(
            FirebaseSimpleProduct(event.item)
        )
    )

    override val eventName: String
        get() = "select_item"

    override val params: Map<String, Any?>
        get() = listOfNotNull(
            listParam("items", items),
            stringParam("item_list_name", listName)
        ).toMap()
}
