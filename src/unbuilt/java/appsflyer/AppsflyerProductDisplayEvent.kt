package appsflyer

import app.json2.AnalyticsEvent
import appsflyer.event.AppsflyerProduct
import analytics.event.ProductDisplayEvent

/**
 * The content type is fixed to "product" when built from a ProductDisplayEvent.
 */
internal data class AppsflyerProductDisplayEvent(
    val item: AppsflyerProduct,
    val contentType: String
) : AnalyticsEvent {

    constructor(event: ProductDisplayEvent) : this(AppsflyerProduct(event.item), "product")

    override val eventName: String = "af_content_view"

    override val parameters: Map<String, Any>
        get() = mapOf(
            "af_content_type" to contentType
        ) + item.asAnalyticsParameters()
}
