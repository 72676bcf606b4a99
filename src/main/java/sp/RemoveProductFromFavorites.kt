package sp

/** Takes products off the customer's favourites. */
interface RemoveProductFromFavorites {
    suspend fun removeProductFromFavorites(productIds: List<String>)
}
