/*
 * Starts a favourites sync on the IO dispatcher unless a job is still running or the store is
 * already loaded, and keeps the job in the shared store so later callers await the same one.
 */
package app.favourites.sync

import app.data.repository.SessionTokensCache
import app.favourites.FavouriteProductIdStore
import app.favourites.FavouritesRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

class FavouritesSyncLauncher(
    val favouritesNetwork: FavouritesRepository,
    val favouritesRepository: FavouriteProductIdStore,
    val sessionTokensRepository: SessionTokensCache
) {

    /**
     * Locking on the store makes the check and the assignment of syncJob one step for callers of
     * this method; the result may be a new job, an existing or completed one, or null.
     */
    fun ensureSyncJob(): Deferred<Unit>? = synchronized(favouritesRepository) {
        if (favouritesRepository.syncJob == null || favouritesRepository.syncJob?.isCompleted == true) {
            if (!favouritesRepository.loaded) {
                favouritesRepository.syncJob = CoroutineScope(Dispatchers.IO).async {
                    SyncFavouritesCoroutine(this@FavouritesSyncLauncher).invoke(this)
                }
            }
        }
        favouritesRepository.syncJob
    }
}
