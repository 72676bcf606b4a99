package rs

/** Adds products to the customer's favourites. */
interface AddProductToFavorites {
    suspend fun addProductToFavorites(productIds: List<String>)
}
