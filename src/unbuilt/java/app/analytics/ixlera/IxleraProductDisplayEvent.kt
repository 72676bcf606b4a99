/*
 * Builds a "product.view" AnalyticsEvent from a GenericProductDisplayEvent, taking productId from
 * the item's itemID. In toMap the item's entries are added after "productId", so a same-named
 * entry from the item would override it.
 */
package app.analytics.ixlera

import analytics.event.GenericProductDisplayEvent
import app.json2.AnalyticsEvent
import ixlera.IxleraProduct

/**
 * Product view event whose map is the IxleraProduct entries plus "productId".
 */
internal data class IxleraProductDisplayEvent(
    private val item: IxleraProduct,
    private val productId: String
) : AnalyticsEvent {

    constructor(event: GenericProductDisplayEvent) : this(
        item = IxleraProduct(event.item),
        productId = event.item.itemID
    )

    override val name: String = "product.view"

    override fun toMap(): Map<String, Any> = mapOf("productId" to productId).plus(item)
}
