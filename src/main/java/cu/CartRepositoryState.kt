package cu

import rp.Cart
import rp.CartItem

/** The current cart, its items' products loaded by [loadProducts] from their variant ids. */
interface CartRepositoryState {
    suspend fun getCart(loadProducts: suspend (List<String>) -> List<CartItem>): Cart
}
