/*
 * Writes the held quantity, widened to Long, to the cart quantity store, dropping any exception
 * the write throws.
 */
package app.cart5

class DelayedQuantityUpdater(
    val repository: CartRepository,
    val quantity: Int
) {
    suspend fun update() {
        runCatching { repository.cartQuantityRepository.write(quantity.toLong()) }
    }
}
