/*
 * Forces a fresh sync by resetting the store's loaded flag and job, then launching a background
 * sync only when ids are held locally.
 */
package app.favourites.sync

import app.favourites.FavouriteProductIdStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class SyncFavouritesIfNeeded(
    val favouritesRepository: FavouriteProductIdStore,
    val synchronizeFavouritesUseCase: SynchronizeFavouritesUseCase
) {

    fun syncIfNeeded() {
        // With both fields cleared, ensureSyncJob creates a new job even if an old one is stored.
        favouritesRepository.loaded = false
        favouritesRepository.syncJob = null
        if (favouritesRepository.favouriteIds.value.size > 0) {
            GlobalScope.launch(Dispatchers.IO) {
                SynchronizeFavouritesCoroutine(synchronizeFavouritesUseCase).invoke()
            }
        }
    }
}
