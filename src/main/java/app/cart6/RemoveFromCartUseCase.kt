package app.cart6

import app.cart5.CartRepository

/**
 * The repository is public because other use cases reach it through this class.
 */
class RemoveFromCartUseCase(
    val cartRepository: CartRepository
)
