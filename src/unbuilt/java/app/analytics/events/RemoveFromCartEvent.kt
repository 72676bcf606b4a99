package app.analytics.events

import analytics.FirebaseSimpleProduct
import analytics.event.GenericRemoveFromCart
import app.json2.AnalyticsEvent
import app.types.CmsResponseMapper

/**
 * Wraps the single removed item in a one-element list so it is sent under the list param "items".
 */
data class RemoveFromCartEvent private constructor(val items: List<FirebaseSimpleProduct>) : AnalyticsEvent {
    constructor(firebaseEvent: GenericRemoveFromCart) : this(listOf(FirebaseSimpleProduct(firebaseEvent.item)))

    val eventName: String = "remove_from_cart"

    override fun name(): String = eventName

    /**
     * listParam may return null, in which case the map is empty.
     */
    override fun params(): Map<String, Any> =
        listOfNotNull(CmsResponseMapper.listParam("items", items)).toMap()

    override fun toString(): String = "FirebaseRemoveFromCart(items=$items)"
}
