/*
 * Runs a FavouriteProductAdder for the given product on the second store's repository dispatcher
 * while holding the first store's mutex, following the same lock, check and swallow pattern as the
 * other favourites operations.
 */
package app.favourites

import app.pricing.ProductId
import app.data.repository.FavouriteProductAdder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class FavouritesSyncSuspend(
    private val _favIds: FavouriteProductIdStore,
    private val _favIdsMutationLock: FavouriteProductIdStore,
    private val _favProduct: ProductId
) {

    // Runs the repository call under the store's mutex; a failure of the call is ignored.
    suspend operator fun invoke(scope: CoroutineScope) {
        _favIds.mutex.withLock {
            // Cancellation that arrives while waiting for the lock is thrown here, outside
            // runCatching, so it reaches the caller.
            scope.ensureActive()
            runCatching {
                // Any exception thrown by the adder is caught by runCatching and dropped, so the
                // caller gets no signal of failure.
                withContext(
                    _favIdsMutationLock.favouriteProductIdRepository.dispatcher,
                    FavouriteProductAdder(_favIdsMutationLock.favouriteProductIdRepository, _favProduct, null)
                        as suspend CoroutineScope.() -> Unit
                )
            }
        }
    }

}
