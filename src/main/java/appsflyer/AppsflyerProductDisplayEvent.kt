/*
 * Wraps a product display event as an AppsFlyer af_content_view event. Its params are the content
 * type "product" merged with the wrapped product's own parameters.
 */
package appsflyer

import tracking.AppsFlyerEvent
import appsflyer.event.AppsflyerProduct
import analytics.event.ProductDisplayEvent

internal data class AppsflyerProductDisplayEvent(
    val item: AppsflyerProduct,
    val contentType: String
) : AppsFlyerEvent {

    constructor(event: ProductDisplayEvent) : this(AppsflyerProduct(event.item), "product")

    override val eventName: String = "af_content_view"

    /**
     * Map plus lets the right side win, so a key that getParameters also returns replaces
     * af_content_type.
     */
    override val params: Map<String, Any?>
        get() = mapOf(
            "af_content_type" to contentType
        ) + item.getParameters()
}
