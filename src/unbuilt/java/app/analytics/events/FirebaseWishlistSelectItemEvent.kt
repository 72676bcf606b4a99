package app.analytics.events

import analytics.FirebaseSimpleProduct
import analytics.event.WishlistSelectItemEvent
import app.json2.AnalyticsEvent
import app.types.CmsResponseMapper

/**
 * Product selected from the wishlist, reported as "select_item" with the fixed list name
 * "wishlist".
 */
internal data class FirebaseWishlistSelectItemEvent(
    private val items: List<FirebaseSimpleProduct>,
    private val listName: String = "wishlist",
) : AnalyticsEvent {

    /**
     * A single item is always wrapped in a one-element list, because items is sent as a list
     * parameter.
     */
    constructor(
        event: WishlistSelectItemEvent
    ) : this(
        listOf(
            FirebaseSimpleProduct(event.item)
        )
    )

    override val eventName: String
        get() = "select_item"

    override val parameters: Map<String, Any?>
        get() = listOfNotNull(
            CmsResponseMapper.listParam("items", items),
            CmsResponseMapper.stringParam("item_list_name", listName)
        ).toMap()
}
