/*
 * Keeps a local favourites store and the server in step per product, with shared bookkeeping
 * guarded by one mutex. applyChange updates the store at once and waits for any running full sync.
 * It then uses colorCache and storeCache to decide whether a network call is still needed, and if
 * so starts one, joins a matching running job, or queues behind a differing one. The lock taken in
 * applyChange is released by whichever path it takes next.
 */
package app.favourites.sync

import app.cart5.toProductId
import app.favourites.FavouriteProductIdStore
import app.favourites.FavouritesRepository
import app.pricing.ProductId
import favourites.ProductOperation
import favourites.ProductOperationJob
import favourites.SyncAction
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class FavouritesSynchronizer(
    private val favouritesNetwork: FavouritesRepository,
    private val favouritesRepository: FavouriteProductIdStore,
    private val internalSynchronizeFavouritesUseCase: FavouritesSyncLauncher,
) {

    /**
     * Not reentrant, so a path must unlock before awaiting a job whose failure handler locks it,
     * or before calling applyChange again.
     */
    private val mutex = Mutex()

    suspend fun applyChange(productId: ProductId, action: SyncAction): Unit = with(favouritesRepository) {
        mutex.lock()
        when (action) {
            SyncAction.ADD -> addFavourite(productId)
            SyncAction.REMOVE -> removeFavourite(productId)
        }
        mutex.unlock()

        // Runs unlocked; afterwards colorCache may hold the first action recorded during the sync
        // and storeCache the latest.
        runSynchronizeUseCase(productId, action)

        mutex.lock()
        val colorAction = colorCache.remove(productId)
        // The store already shows the request, so no network call is made.
        if (colorAction != null && isStillValid(productId, action)) {
            mutex.unlock()
            return
        }

        // Otherwise go on only when the latest recorded action equals the first, e.g. ADD first
        // and ADD last.
        if (colorAction != null) {
            if (storeCache[productId] != colorAction) {
                mutex.unlock()
                return
            }
            storeCache.remove(productId)
        }

        if (storeCache.remove(productId) != null && isStillValid(productId, action)) {
            mutex.unlock()
            return
        }

        when (action) {
            SyncAction.ADD -> addFavourite(productId)
            SyncAction.REMOVE -> removeFavourite(productId)
        }

        // A finished job still in productCache counts as absent and is dropped.
        val current = productCache[productId]?.takeIf { it.job.isActive }
        if (current == null) {
            productCache.remove(productId)
            // launchSync takes over the held lock and releases it.
            launchSync(productId, action)
            return
        }

        // A duplicate request waits for the running job instead of sending a second call, and fails
        // with it.
        if (current.operation == action) {
            // Only the newest request survives: with ADD running and REMOVE queued, a new ADD
            // drops the REMOVE and joins the ADD.
            sizeCache.remove(productId)
            mutex.unlock()
            (current.job as Deferred<*>).await()
            return
        }

        handleRequest(current, productId, action)
    }

    /**
     * True when the store already reflects the action: ADD needs the id present, REMOVE needs it
     * absent.
     */
    fun isStillValid(
        productId: ProductId,
        action: SyncAction,
    ): Boolean = favouritesRepository.favouriteIds.value.let {
        when (action) {
            SyncAction.ADD -> it.contains(productId)
            SyncAction.REMOVE -> !it.contains(productId)
        }
    }

    suspend fun handleRequest(
        current: ProductOperationJob,
        productId: ProductId,
        action: SyncAction,
    ): Unit = with(favouritesRepository) {
        // Overwrites any earlier queued request, so only the newest replays after the job ends.
        sizeCache[productId] = ProductOperation(productId, action)
        // the caller holds the mutex; it is released while the running job finishes
        mutex.unlock()
        awaitQuietly(current.job)
        mutex.lock()
        val queued = sizeCache[productId]
        sizeCache.remove(productId)
        mutex.unlock()
        // The queue may have been cleared meanwhile by a failure handler or a matching request.
        queued?.let { applyChange(it.productId, it.operation) }
    }

    suspend fun awaitQuietly(job: Job) {
        try {
            // join returns whether the job succeeded or failed; the catch rethrows only
            // cancellation of this waiter.
            job.join()
        } catch (e: Throwable) {
            // failures while waiting are ignored
            if (e is CancellationException) throw e
        }
    }

    suspend fun launchSync(productId: ProductId, action: SyncAction): Unit = with(favouritesRepository) {
        // on failure the local change is reverted
        val job = when (action) {
            // Its own scope means cancelling the caller does not cancel the network call.
            SyncAction.ADD -> CoroutineScope(Dispatchers.IO).async {
                runCatching {
                    favouritesNetwork.favouritesService.api().addFavourite(productId.toProductId())
                }.onFailure {
                    // Also drops a queued request so handleRequest does not replay it.
                    mutex.withLock {
                        removeFavourite(productId)
                        sizeCache.remove(productId)
                    }
                    throw it
                }
            }

            SyncAction.REMOVE -> CoroutineScope(Dispatchers.IO).async {
                runCatching {
                    favouritesNetwork.favouritesService.api().removeFavourite(productId.toProductId())
                }.onFailure {
                    mutex.withLock {
                        addFavourite(productId)
                        sizeCache.remove(productId)
                    }
                    throw it
                }
            }
        }

        // Recorded before unlocking so concurrent callers find the running job.
        productCache[productId] = ProductOperationJob(productId, action, job)
        // the caller holds the mutex; it is released while the job runs
        mutex.unlock()
        // Rethrows a network failure, leaving the finished entry for a later call to drop.
        job.await()
        mutex.lock()
        productCache.remove(productId)
        mutex.unlock()
    }

    /**
     * Undoes the local change for the first action recorded during a failed sync, then clears that
     * record.
     */
    suspend fun finishSync(productId: ProductId): Unit = with(favouritesRepository) {
        mutex.lock()
        val action = colorCache[productId]

        action?.let {
            when (action) {
                SyncAction.ADD -> removeFavourite(productId)
                SyncAction.REMOVE -> addFavourite(productId)
            }
        }

        colorCache.remove(productId)
        mutex.unlock()
    }

    suspend fun runSynchronizeUseCase(
        productId: ProductId,
        action: SyncAction,
    ) {
        try {
            // With no sync running, an action recorded by an earlier sync's callers is stale.
            val job = internalSynchronizeFavouritesUseCase.ensureSyncJob() ?: run { mutex.withLock { favouritesRepository.storeCache.remove(productId) }; return }
            mutex.withLock {
                // Only the first caller during a sync records here; storeCache always takes the
                // latest.
                if (favouritesRepository.colorCache.containsKey(productId).not()) {
                    favouritesRepository.colorCache[productId] = action
                }
                favouritesRepository.storeCache[productId] = action
            }
            job.await()
        } catch (e: Throwable) {
            // Reverts and rethrows, so applyChange ends before any network call.
            finishSync(productId)
            throw e
        }
    }
}
