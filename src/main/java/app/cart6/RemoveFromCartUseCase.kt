package app.cart6

import app.cart2.CartItemId
import app.cart4.CartResponse
import app.cart5.CartNetworkCallTwo
import app.cart5.CartRepository

/**
 * The repository is public because other use cases reach it through this class.
 */
class RemoveFromCartUseCase(
    val cartRepository: CartRepository
) {
    /** Deletes the item under the repository lock, so its reply becomes the shared cart state. */
    suspend operator fun invoke(cartItemId: CartItemId): CartResponse =
        cartRepository.runInScope { CartNetworkCallTwo(cartRepository, cartItemId)() }
}
