package app.cart6

import app.cart5.CartRepository

/**
 * Holds the cart repository; this class defines no operations.
 */
class AddToCartUseCase(
    private val cartRepository: CartRepository
)
