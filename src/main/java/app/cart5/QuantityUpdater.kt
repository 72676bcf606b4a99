/*
 * Reads the stored cart quantity and sets it as the value of the repository's quantity flow.
 */
package app.cart5

class QuantityUpdater(
    val repository: CartRepository
) {
    suspend fun update() {
        // If the read throws, the exception is dropped and the flow keeps its old value.
        runCatching {
            val flow = repository.quantityFlow
            val stored = repository.cartQuantityRepository.read()
            // A stored value that is null or not a Long sets 0; a Long is narrowed with toInt.
            flow.value = (stored as? Long)?.toInt() ?: 0
        }
    }
}
