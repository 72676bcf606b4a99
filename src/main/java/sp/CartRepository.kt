package sp

/** The customer's cart on the shop's side. */
interface CartRepository {
    /** Refreshes the stored count of products in the cart. */
    suspend fun loadCartProductsCount()
}
