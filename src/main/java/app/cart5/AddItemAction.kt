package app.cart5

import app.cart4.AddItemToCartData
import app.cart4.CartResponse

/**
 * Adds one item through the repository held by CartRepository.
 */
private class AddItemAction(
    private val cartStore: CartRepository,
    private val item: AddItemToCartData
) {
    suspend operator fun invoke(): CartResponse {
        return cartStore.cartNetwork.addItem(item)
    }
}
