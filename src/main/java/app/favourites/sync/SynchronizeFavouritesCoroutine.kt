/*
 * Awaits the launcher's current sync job, if any, and logs any failure instead of propagating it.
 */
package app.favourites.sync

import app.logging.LogDispatcher

class SynchronizeFavouritesCoroutine(private val useCase: SynchronizeFavouritesUseCase) {
    suspend fun invoke() {
        try {
            useCase.internalSynchronizeFavouritesUseCase.ensureSyncJob()?.await()
        } catch (t: Throwable) {
            LogDispatcher.log(4, "Synchronization for favourites failed.", t)
        }
    }
}
