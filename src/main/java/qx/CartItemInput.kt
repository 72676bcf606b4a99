package qx

/** How many pieces of the product variant [variantId] go into the cart. */
data class CartItemInput(val quantity: Double, val variantId: String)
