package orderfragment

import graphql.list
import graphql.obj

/** One order of the customer's order list: its lines name the products only. */
data class OrderNode(val id: String, val createdAt: String, val totalPrice: OrderPrice?, val lines: List<OrderLineNode?>) {
    data class OrderLineNode(val product: Product?)
    data class Product(val number: String?)

    companion object {
        const val FIELDS = "id createdAt totalPrice $PRICE lines { product { number } }"

        @Suppress("UNCHECKED_CAST")
        fun read(node: Map<String, Any?>) = OrderNode(
            node["id"] as String,
            node["createdAt"] as String,
            node.price("totalPrice"),
            node.list("lines").orEmpty().map { line ->
                (line as Map<String, Any?>?)?.let { OrderLineNode(it.obj("product")?.let { product -> Product(product["number"] as String?) }) }
            },
        )
    }
}

/** A price as the order queries send it. */
data class OrderPrice(val value: OrderMoney?)

data class OrderMoney(val amount: Double?, val currency: String?, val formatted: String?)

/** The selection of an [OrderPrice] field. */
const val PRICE = "{ value { amount currency formatted } }"

fun Map<String, Any?>.price(name: String) = obj(name)?.let { price ->
    OrderPrice(price.obj("value")?.let { OrderMoney((it["amount"] as Number?)?.toDouble(), it["currency"] as String?, it["formatted"] as String?) })
}
