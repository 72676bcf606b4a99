/*
 * Turns a generic add-to-cart event into an add-to-cart JSON event. The event's single item is
 * wrapped as a one-product list and sent with the attribution token.
 */
package retail.events

import analytics.event.GenericAddToCartEvent
import app.analytics.listParam
import app.analytics.stringParam
import app.json2.JsonEvent
import retail.products.RetailSimpleProduct

internal data class RetailAddToCartEvent(
	val attributionToken: String?,
	val items: List<RetailSimpleProduct>,
) : JsonEvent {
	constructor(event: GenericAddToCartEvent) : this(
		attributionToken = event.attributionToken,
		items = listOf(RetailSimpleProduct(event.item))
	)

	override val eventName = "add-to-cart"

	override val payload: Map<String, Any>
		get() = listOfNotNull(
			stringParam("attributionToken", attributionToken),
			listParam("productDetails", items)
		).toMap()
}
