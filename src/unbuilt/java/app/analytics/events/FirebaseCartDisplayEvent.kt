package app.analytics.events

import analytics.FirebaseSimpleProduct
import analytics.event.GenericCartDisplayEvent
import app.json2.AnalyticsEvent
import app.types.CmsResponseMapper

/**
 * Cart screen view, reported as "view_cart" with every product in the cart and the cart id.
 */
internal data class FirebaseCartDisplayEvent(
    private val items: List<FirebaseSimpleProduct>,
    private val cartId: String,
) : AnalyticsEvent {

    constructor(event: GenericCartDisplayEvent) : this(
        event.items.map {
            FirebaseSimpleProduct(it)
        },
        event.cartId,
    )

    /**
     * Unlike the other events, this one stores the name once in a backing field instead of a
     * getter.
     */
    override val eventName: String = "view_cart"

    override val parameters: Map<String, Any?>
        get() = listOfNotNull(
            CmsResponseMapper.listParam("items", items),
            CmsResponseMapper.stringParam("cartId", cartId),
        ).toMap()
}
