/*
 * Holds a private CartRepository and defines no behaviour of its own.
 */
package app.cart6

import app.cart5.CartRepository

class CartItemCountUseCase(
    private val cartRepository: CartRepository
)
