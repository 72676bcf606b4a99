/*
 * Removes each cart item marked unavailable at its store with one network call per item. It then
 * stores the final reply's quantity in the repository. Any error is rethrown as
 * ApiFailureException, carrying the last reply.
 */
package app.cart6

import app.cart2.CartItem
import app.cart2.CartItemId
import app.cart4.CartResponse
import app.cart5.CartNetworkCallTwo
import app.cart5.CartRepository
import app.errors2.ApiFailureException

class RemoveCartItemsUseCase(
    private val cartRepository: CartRepository,
    private val removeFromCartUseCase: RemoveFromCartUseCase
) {
    suspend fun removeItems(cart: CartResponse): Result<CartResponse> {
        var response = cart
        val result = try {
            val itemsIdsToRemove = ArrayList<CartItemId>()
            for (storeCart in response.storeCarts) {
                itemsIdsToRemove.addAll(
                    storeCart.items.filter { it.isUnavailableAtStore }
                        .map(CartItem::cartItemId)
                )
            }
            for (id in itemsIdsToRemove) {
                // Each reply replaces response, so after a failure partway through, it holds the
                // cart from the last successful removal.
                response = removeFromCartUseCase.cartRepository.runInScope { CartNetworkCallTwo(repository = removeFromCartUseCase.cartRepository, request = id)() }
            }
            Result.success(response)
        } catch (th: Throwable) {
            Result.failure(th)
        }
        val qty = response.cartQuantity
        // Runs before the failure is rethrown, so the count still updates.
        cartRepository.updateQuantity(quantity = qty)
        result.onFailure { throw ApiFailureException(response, it) }
        return result
    }
}
