package rp

/** The customer's cart: its id and its items. */
data class Cart(val id: String, val items: List<CartItem>) {
    /** The pieces in the cart, each item counted by its quantity. */
    fun productsCount(): Int = items.sumOf { it.quantity }
}
