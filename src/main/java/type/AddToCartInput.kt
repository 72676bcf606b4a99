package type

import qx.CartProductInput

/** The products to put in the cart [cartId]. */
data class AddToCartInput(val cartId: String, val cartItems: List<CartProductInput>)
