/*
 * Reloads the favourite ids and stores the loaded set in the second store's favouriteIds. A
 * FavouriteProductIdsLoader runs on the repository dispatcher while the first store's mutex is
 * held.
 */
package app.favourites

import app.data.repository.FavouriteProductIdsLoader
import app.pricing.ProductId
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class FavouritesUpdateSuspend(
    private val _favIds: FavouriteProductIdStore,
    private val _favProductsAccess: FavouriteProductIdStore,
) {

    // Reloads the ids under the store's mutex; a failure of the load is ignored.
    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke(scope: CoroutineScope) {
        _favIds.mutex.withLock {
            // If the scope was cancelled while waiting for the lock, this throws before the load
            // starts.
            scope.ensureActive()
            runCatching {
                // The value is assigned only after the loader returns; if the loader throws,
                // runCatching drops the error and favouriteIds keeps its previous set.
                _favProductsAccess.favouriteIds.value =
                    withContext(
                        _favProductsAccess.favouriteProductIdRepository.dispatcher,
                        FavouriteProductIdsLoader(_favProductsAccess.favouriteProductIdRepository, null)
                            as suspend CoroutineScope.() -> Set<ProductId>,
                    )
            }
        }
    }

}
