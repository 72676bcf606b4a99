package ordermodel

import pl.jaltavik.base.common.core.model.PriceWithCurrency

/** One order in the customer's order list: id, date, total and the products of its lines. */
data class AccountOrderSummary(
    val orderId: String,
    val dateCreation: String,
    val totalPrice: PriceWithCurrency = PriceWithCurrency(),
    val products: List<OrderSummaryProduct> = emptyList(),
)
