package appsflyer

import app.json2.AnalyticsEvent
import appsflyer.event.AppsflyerSimpleProduct
import analytics.event.GenericRemoveFromCart
import tracking.withItem

/**
 * Carries one product. It is wrapped as AppsflyerSimpleProduct so withItem can build its
 * parameters.
 */
data class AppsflyerRemoveFromCart(val item: AppsflyerSimpleProduct) : AnalyticsEvent {

    override val eventName: String = "af_remove_from_cart"

    constructor(event: GenericRemoveFromCart) : this(AppsflyerSimpleProduct(event.item))

    /**
     * Starts from an empty map, so every parameter comes from the item.
     */
    override fun getValues(): Map<String, Any> = withItem(
        map = emptyMap(),
        item = item
    )
}
