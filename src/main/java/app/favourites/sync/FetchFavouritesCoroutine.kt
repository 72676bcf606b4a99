/*
 * Fetches all favourite product ids from the network, replaces the store's contents, marks it
 * loaded and clears its sync job.
 */
package app.favourites.sync

import kotlinx.coroutines.CoroutineScope

class FetchFavouritesCoroutine(private val parentLoader: FavouritesLoader) {
    suspend fun invoke(scope: CoroutineScope): Set<Any?>? {
        // Any failure, including one in the store updates, becomes null, so the loader falls back
        // to the response count.
        return runCatching {
            val productIds = parentLoader.favouritesNetwork.getFavouriteProductIds().toSet()
            parentLoader.favouritesRepository.replaceFavourites(productIds)
            parentLoader.favouritesRepository.loaded = true
            parentLoader.favouritesRepository.syncJob = null
            productIds
        }.getOrNull()
    }
}
