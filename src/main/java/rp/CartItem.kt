package rp

/** A cart line: the product variant [variantId], the cart's id for the line and how many pieces it holds. */
data class CartItem(val variantId: String, val itemId: Int = 0, val quantity: Int = 0)
