/*
 * Turns a product display event into a detail-page-view JSON event. Its one item is wrapped as a
 * full retail product and sent with the attribution token.
 */
package retail.events

import analytics.event.ProductDisplayEvent
import app.analytics.listParam
import app.analytics.stringParam
import app.json2.JsonEvent
import retail.products.RetailProduct

internal data class RetailProductDisplayEvent(
	val attributionToken: String?,
	val items: List<RetailProduct>,
) : JsonEvent {

	constructor(event: ProductDisplayEvent) : this(
		attributionToken = event.attributionToken,
		items = listOf(RetailProduct(event.item))
	)

	override val eventName = "detail-page-view"

	/**
	 * The type is left out here and inferred from what toMap returns.
	 */
	override val payload
		get() = listOfNotNull(
			stringParam("attributionToken", attributionToken),
			listParam("productDetails", items),
		).toMap()
}
