/*
 * Builds a "view_cart" event from a GenericCartDisplayEvent. Each item is wrapped as a
 * FirebaseSimpleProduct and sent as a list, along with the cart id under the "cartId" key.
 */
package app.analytics.events

import app.analytics.stringParam
import app.analytics.listParam
import analytics.FirebaseSimpleProduct
import analytics.event.GenericCartDisplayEvent
import app.json2.FirebaseEvent

internal data class FirebaseCartDisplayEvent(
    private val items: List<FirebaseSimpleProduct>,
    private val cartId: String,
) : FirebaseEvent {

    constructor(event: GenericCartDisplayEvent) : this(
        event.items.map {
            FirebaseSimpleProduct(it)
        },
        event.cartId,
    )

    /**
     * This is a stored value set once per instance rather than a getter. Because it is declared in
     * the body, it stays out of the data class equals and copy.
     */
    override val eventName: String = "view_cart"

    override val params: Map<String, Any?>
        get() = listOfNotNull(
            listParam("items", items),
            stringParam("cartId", cartId),
        ).toMap()
}
