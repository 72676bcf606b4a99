package ordermodel

/** One order in the customer's order list. */
data class AccountOrderSummary(val orderId: String, val dateCreation: String)
