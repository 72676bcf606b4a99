/*
 * Invoking sends the held item id to the cart network's removeItem call.
 */
package app.cart5

import app.cart2.CartItemId

class CartNetworkCallOne(
    val repository: CartRepository,
    val request: CartItemId
) {
    suspend operator fun invoke() = repository.cartNetwork.removeItem(request)
}
