package fragment

import graphql.list
import graphql.obj

/** The cart as the cart operations give it: its id and its items' ids, variants and quantities. */
data class Cart(val id: String, val cart: Content?) {
    data class Content(val items: List<Item?>?)
    data class Item(val id: Int?, val product: Product?)
    data class Product(val quantity: Double?, val variant: Variant?)
    data class Variant(val id: String?)

    /** A cart operation's payload object: `{ cart { ...Cart } }`. */
    data class Payload(val cart: Holder?)

    /** An object whose fields are the spread `...Cart`. */
    data class Holder(val cart: Cart)

    companion object {
        internal const val FRAGMENT =
            "fragment Cart on CartOutput { id cart { items { id product { quantity variant { id } } } } }"

        @Suppress("UNCHECKED_CAST")
        internal fun read(map: Map<String, Any?>) = Cart(
            map["id"] as String,
            map.obj("cart")?.let { content ->
                Content(content.list("items")?.map { item ->
                    (item as Map<String, Any?>?)?.let {
                        Item((it["id"] as Number?)?.toInt(), it.obj("product")?.let { product ->
                            Product((product["quantity"] as Number?)?.toDouble(), product.obj("variant")?.let { v -> Variant(v["id"] as String?) })
                        })
                    }
                })
            },
        )

        /** The payload under [name] of a cart mutation's data. */
        internal fun payload(data: Map<String, Any?>, name: String) =
            data.obj(name)?.let { Payload(it.obj("cart")?.let { cart -> Holder(read(cart)) }) }
    }
}
