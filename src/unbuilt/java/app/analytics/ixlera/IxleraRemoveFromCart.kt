/*
 * Builds a "product.removeFromCart" AnalyticsEvent whose map starts with the label the secondary
 * constructor fixes to "product". It then adds the wrapped item's entries, which win on any key
 * clash.
 */
package app.analytics.ixlera

import analytics.event.GenericRemoveFromCart
import app.json2.AnalyticsEvent
import ixlera.IxleraSimpleProduct

internal data class IxleraRemoveFromCart(
    private val item: IxleraSimpleProduct,
    private val label: String
) : AnalyticsEvent {

    constructor(event: GenericRemoveFromCart) : this(
        item = IxleraSimpleProduct(event.item),
        label = "product"
    )

    override val name: String = "product.removeFromCart"

    override fun toMap(): Map<String, Any> = mapOf("label" to label).plus(item)
}
