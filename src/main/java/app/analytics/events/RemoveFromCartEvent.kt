/*
 * Converts a GenericRemoveFromCart into a remove_from_cart FirebaseEvent. Its items param is a
 * one-element list made by wrapping the event's item in FirebaseSimpleProduct, so each event
 * reports exactly one product.
 */
package app.analytics.events

import app.analytics.listParam
import analytics.FirebaseSimpleProduct
import analytics.event.GenericRemoveFromCart
import app.json2.FirebaseEvent

data class RemoveFromCartEvent private constructor(val items: List<FirebaseSimpleProduct>) : FirebaseEvent {
    constructor(firebaseEvent: GenericRemoveFromCart) : this(listOf(FirebaseSimpleProduct(firebaseEvent.item)))

    override val eventName: String = "remove_from_cart"

    override val params: Map<String, Any> get() =
        listOfNotNull(listParam("items", items)).toMap()

    override fun toString(): String = "FirebaseRemoveFromCart(items=$items)"
}
