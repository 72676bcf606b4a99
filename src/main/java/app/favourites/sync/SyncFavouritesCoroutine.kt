/*
 * Body of the background sync job: replaces the stored favourite ids with the network's set when
 * session tokens exist.
 */
package app.favourites.sync

import app.logging.LogDispatcher
import kotlinx.coroutines.CoroutineScope

class SyncFavouritesCoroutine(private val launcher: FavouritesSyncLauncher) {
    suspend fun invoke(scope: CoroutineScope) {
        val loader = this.launcher
        val repository = loader.favouritesRepository
        // Without tokens the store is still marked loaded, so the launcher starts no further job.
        if (!loader.sessionTokensRepository.hasSessionTokens()) {
            LogDispatcher.log(6, "Network synchronization is skipped because user is not logged.", null)
            repository.loaded = true
            return
        }
        try {
            repository.replaceFavourites(
                loader.favouritesNetwork.getFavouriteProductIds().toSet()
            )
            loader.favouritesRepository.loaded = true
            loader.favouritesRepository.syncJob = null
        } catch (t: Throwable) {
            repository.loaded = false
            repository.syncJob = null
            throw t
        }
    }
}
