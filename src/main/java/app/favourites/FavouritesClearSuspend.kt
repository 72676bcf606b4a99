/*
 * Runs a FavouriteProductIdsClearer built from the second store's repository, on that repository's
 * dispatcher, while holding the first store's mutex, so it cannot run alongside the other
 * favourites operations here that lock the same mutex.
 */
package app.favourites

import app.data.repository.FavouriteProductIdsClearer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class FavouritesClearSuspend(
    private val _favIds: FavouriteProductIdStore,
    private val _favIdsMutationLock: FavouriteProductIdStore,
) {

    // Runs the repository call under the store's mutex; a failure of the call is ignored.
    suspend operator fun invoke(scope: CoroutineScope) {
        _favIds.mutex.withLock {
            // Checked after the mutex is acquired, so a scope cancelled during the wait throws
            // here, outside runCatching, instead of starting the repository call.
            scope.ensureActive()
            runCatching {
                val repository = _favIdsMutationLock.favouriteProductIdRepository
                @Suppress("UNCHECKED_CAST")
                withContext(repository.dispatcher, FavouriteProductIdsClearer(repository, null) as suspend CoroutineScope.() -> Unit)
            }

        }
    }

}
