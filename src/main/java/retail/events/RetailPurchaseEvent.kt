/*
 * Turns a generic purchase event into a purchase-complete JSON event. Revenue, currency, checkout
 * products, cashback value and the gift card flag become parameters. The map then goes through two
 * renameKey calls, both on the purchaseTransaction path, and the second maps currency to
 * currencyCode.
 */
package retail.events

import analytics.event.GenericPurchaseEvent
import app.analytics.booleanParam
import app.analytics.doubleParam
import app.analytics.listParam
import app.collections.renameKey
import app.analytics.stringParam
import app.json2.JsonEvent
import app.product.GenericCheckoutProduct
import retail.products.RetailCheckoutProduct

internal data class RetailPurchaseEvent(
	val revenue: Double,
	val currency: String,
	val items: ArrayList<RetailCheckoutProduct>,
	val cashbackValue: Double,
	val giftCard: Boolean
) : JsonEvent {

	constructor(event: GenericPurchaseEvent) : this(
		revenue = event.revenue,
		currency = event.currency,
		items = ArrayList(event.items.map { RetailCheckoutProduct(it as GenericCheckoutProduct) }),
		cashbackValue = event.cashbackValue,
		giftCard = event.giftCard
	)


	override val eventName = "purchase-complete"

	override val payload
		get() = listOfNotNull(
			revenue.doubleParam("revenue"),
			stringParam("currency", currency),
			listParam("productDetails", items),
			cashbackValue.doubleParam("cashback_value"),
			booleanParam("gift_card", giftCard)

		).toMap().renameKey(
			from = "revenue",
			to = "revenue",
			path = listOf("purchaseTransaction"),
		).renameKey(
			from = "currency",
			to = "currencyCode",
			path = listOf("purchaseTransaction"),
		)
}
