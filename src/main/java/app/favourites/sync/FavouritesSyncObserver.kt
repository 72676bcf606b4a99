/*
 * Hands a collector to the store's favourites observation, first firing a background sync when the
 * store isn't loaded yet; collection does not wait for that sync to finish.
 */
package app.favourites.sync

import app.pricing.ProductId
import kotlinx.coroutines.flow.FlowCollector
import app.favourites.FavouriteProductIdStore
import app.logging.LogDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class FavouritesSyncObserver(
    val favouritesRepository: FavouriteProductIdStore,
    val synchronizeFavouritesUseCase: SynchronizeFavouritesUseCase
) {
    suspend fun onFavouritesChanged(collector: FlowCollector<Set<ProductId>>) {
        if (!favouritesRepository.loaded) {
          // This catch only covers launching; failures inside the sync are logged by
          // SynchronizeFavouritesCoroutine.
          try {
              GlobalScope.launch(Dispatchers.IO) {
                  SynchronizeFavouritesCoroutine(synchronizeFavouritesUseCase).invoke()
              }
            }
          catch (t: Throwable) {
              LogDispatcher.log(4, "Favourites synchronization from observer failed!", t)
          }
        }

        favouritesRepository.observeFavourites(collector)
    }

}
