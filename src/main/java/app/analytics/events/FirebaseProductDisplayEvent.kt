/*
 * Reports a product view as a "view_item" analytics event whose items parameter holds a list of
 * converted products.
 */
package app.analytics.events

import analytics.FirebaseProduct
import app.json2.FirebaseEvent

internal data class FirebaseProductDisplayEvent(val items: List<FirebaseProduct>) : FirebaseEvent {

    override val eventName = "view_item"

    /**
     * Always wraps the event's single item in a one-element list.
     */
    constructor(event: analytics.event.ProductDisplayEvent) : this(
        listOf(
            FirebaseProduct(event.item)
        )
    )

    override val params: Map<String, Any?> get() {
        return listOf(
            "items" to items
        ).toMap()
    }
}
