/*
 * Builds a cart status analytics event from a cart response and tracks it only when it differs
 * from the last event tracked.
 */
package cart.analytics

import analytics.event.GenericCartStatusEvent
import app.cart4.CartResponse
import mapping.toEventItem
import analytics.tracking.AnalyticsTracker

class CartEventPublisher {

    /**
     * The comparison uses equals, so skipping repeats depends on how GenericCartStatusEvent
     * defines equality.
     */
    var lastEvent: GenericCartStatusEvent? = null

    fun publish(cartResponse: CartResponse) {

        val items = cartResponse.storeCarts
            .flatMap { storeCart ->

                storeCart.items.map { cartItem ->
                    cartItem.toEventItem(storeCart.store)
                }
            }

        // A missing cart price counts as 0.0 revenue.
        val price = cartResponse.priceCart?.price?.value?.toDouble() ?: 0.0
        val quantity = cartResponse.cartQuantity.toDouble()
        // Items are flattened across store carts in order, each tagged with its store. itemIds
        // joins their ids, for example "12,34".
        val currentEvent = GenericCartStatusEvent(
            items = ArrayList(items),
            revenue = price,
            totalQuantity = quantity,
            itemIds = items.joinToString(",") { it.itemId }
        )

        // Only publish when the cart state actually changed
        if (currentEvent == lastEvent) return
        AnalyticsTracker.track(currentEvent)
        // lastEvent is updated only after tracking. An identical repeat is skipped, but a cart
        // that changes and then returns to an earlier state is tracked again.
        lastEvent = currentEvent
    }
}
