/*
 * Turns a generic cart display event into a shopping-cart-page-view JSON event that sends each
 * cart item as a simple retail product, along with the cart id.
 */
package retail.events

import analytics.event.GenericCartDisplayEvent
import app.analytics.listParam
import app.analytics.stringParam
import app.json2.JsonEvent
import retail.products.RetailSimpleProduct

internal data class RetailCartDisplayEvent(
	val items: ArrayList<RetailSimpleProduct>,
	val cartId: String,
) : JsonEvent {
	constructor(event: GenericCartDisplayEvent) : this(
		items = ArrayList(event.items.map { RetailSimpleProduct(it) }),
		cartId = event.cartId
	)

	override val eventName = "shopping-cart-page-view"

	override val payload: Map<String, Any>
		get() = listOfNotNull(
			listParam("productDetails", items),
			stringParam("cartId", cartId)
		).toMap()
}
