package retail.events

import analytics.event.GenericPurchaseEvent
import app.collections.booleanPair
import app.collections.doublePair
import app.collections.listPair
import app.collections.renameKey
import app.collections.stringPair
import app.json2.JsonEvent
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
		items = ArrayList(event.items.map { RetailCheckoutProduct(it) }),
		cashbackValue = event.cashbackValue,
		giftCard = event.giftCard
	)


	override val eventName = "purchase-complete"

	override val payload
		get() = listOfNotNull(
			doublePair(revenue, "revenue"),
			stringPair("currency", currency),
			listPair("productDetails", items),
			doublePair(cashbackValue, "cashback_value"),
			booleanPair("gift_card", giftCard)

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
