package appsflyer

import tracking.AppsFlyerEvent
import appsflyer.event.AppsflyerSimpleProduct
import analytics.event.GenericRemoveFromCart
import params.plus

/**
 * Carries one product. It is wrapped as AppsflyerSimpleProduct so its parameters can be
 * merged in.
 */
data class AppsflyerRemoveFromCart(val item: AppsflyerSimpleProduct) : AppsFlyerEvent {

    override val eventName: String = "af_remove_from_cart"

    constructor(event: GenericRemoveFromCart) : this(AppsflyerSimpleProduct(event.item))

    /**
     * Starts from an empty map, so every parameter comes from the item.
     */
    override val params: Map<String, Any?> get() = emptyMap<String, Any?>() + item
}
