package app.cart6

import app.cart4.AddItemToCartData
import app.cart4.CartResponse
import app.cart5.CartRepository

/**
 * Adds one item under the repository lock, so its reply becomes the shared cart state.
 */
class AddToCartUseCase(
    private val cartRepository: CartRepository
) {
    suspend operator fun invoke(item: AddItemToCartData): CartResponse =
        cartRepository.runInScope { cartRepository.cartNetwork.addItem(item) }
}
