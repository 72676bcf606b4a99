/*
 * Invoking sends the held item id to the cart network's deleteItem call.
 */
package app.cart5

import app.cart2.CartItemId

class CartNetworkCallTwo(
    val repository: CartRepository,
    val request: CartItemId
) {
    suspend operator fun invoke() = repository.cartNetwork.deleteItem(request)
}
