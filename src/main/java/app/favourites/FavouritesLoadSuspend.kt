/*
 * Calls delete() on a FavouriteProductDeleter for the given product id, using the second store's
 * repository and dispatcher, while holding the first store's mutex.
 */
package app.favourites

import app.pricing.ProductId
import app.data.repository.FavouriteProductDeleter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class FavouritesLoadSuspend(
    private val _favIds: FavouriteProductIdStore,
    private val _favIdsMutationLock: FavouriteProductIdStore,
    private val _favProduct: ProductId
) {

    // Runs the repository call under the store's mutex; a failure of the call is ignored.
    suspend operator fun invoke(scope: CoroutineScope) {
        _favIds.mutex.withLock {
            // A scope cancelled while waiting for the lock fails here, before any repository work,
            // and the exception propagates.
            scope.ensureActive()
            runCatching {
                // The mutex stays held across the dispatcher switch, so the lock covers the whole
                // delete.
                withContext(_favIdsMutationLock.favouriteProductIdRepository.dispatcher) {
                    FavouriteProductDeleter(_favIdsMutationLock.favouriteProductIdRepository, _favProduct).delete()
                }
            }

        }
    }
}
