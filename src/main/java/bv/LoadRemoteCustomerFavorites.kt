package bv

/** Fetches the signed-in customer's favourites from the shop into local storage. */
interface LoadRemoteCustomerFavorites {
    suspend fun loadRemoteCustomerFavorites()
}
