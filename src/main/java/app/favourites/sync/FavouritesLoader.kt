/*
 * Loads a favourites page together with the full product-id set and builds a result whose count
 * prefers the size of that set.
 */
package app.favourites.sync

import app.favourites.FavouriteProductIdStore
import app.favourites.FavouritesRepository
import favourites.GetFavouritesResult
import kotlinx.coroutines.coroutineScope

class FavouritesLoader(
    val favouritesNetwork: FavouritesRepository,
    val favouritesRepository: FavouriteProductIdStore
) {

    suspend fun loadFavourites(page: Int?): GetFavouritesResult {
        // coroutineScope returns only after both async children have finished.
        val pair = coroutineScope {
            FavouritesLoadCoroutine(this@FavouritesLoader, page).invoke(this)
        }

        val productIdsCount = pair.first
        val favouritesCount = pair.second
        // For example, page 2 gives null ids, so the response's productsCount is used; page 0 with
        // 5 fetched ids reports 5.
        return GetFavouritesResult(favouritesCount, productIdsCount?.size ?: favouritesCount.productsCount)
    }
}
