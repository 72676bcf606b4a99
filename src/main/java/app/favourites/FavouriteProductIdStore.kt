package app.favourites

import app.data.repository.FavouriteProductRepository
import app.pricing.ProductId
import favourites.ProductOperation
import favourites.ProductOperationJob
import favourites.SyncAction
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Keeps the set of favourite product ids in memory and mirrors every change to the repository in
 * the background, so callers never wait on storage.
 */
public class FavouriteProductIdStore(internal val favouriteProductIdRepository: FavouriteProductRepository) {
    internal val mutex: Mutex = Mutex()
    internal val favouriteIds: MutableStateFlow<Set<ProductId>> = MutableStateFlow(emptySet())
    internal var loaded: Boolean = false
    internal var syncJob: Deferred<Unit>? = null
    internal val productCache: HashMap<ProductId, ProductOperationJob> = HashMap()
    internal val sizeCache: HashMap<ProductId, ProductOperation> = HashMap()
    internal val colorCache: HashMap<ProductId, SyncAction> = HashMap()
    internal val storeCache: HashMap<ProductId, SyncAction> = HashMap()

    /**
     * Suspends for as long as the caller collects; a new collector first receives the current set,
     * then each later change.
     */
    public suspend fun observeFavourites(collector: FlowCollector<Set<ProductId>>) {
        favouriteIds.collect(collector)
    }

    public fun addFavourite(productId: ProductId) {
        favouriteIds.value = favouriteIds.value + productId
        // The in-memory state is updated first; persisting happens in the background and failures are ignored.
        // The shared mutex lets only one repository write run at a time, so a remove cannot
        // overlap an add that started earlier; a failed write is swallowed, so the in-memory set
        // can drift from stored data without any error reaching the caller.
        GlobalScope.launch(Dispatchers.IO) { FavouritesSyncSuspend(this@FavouriteProductIdStore, this@FavouriteProductIdStore, productId)(this) }
    }

    public fun removeFavourite(productId: ProductId) {
        // Removing an id that is not in the set leaves the value equal, so collectors are not
        // notified.
        favouriteIds.value = favouriteIds.value - productId
        GlobalScope.launch(Dispatchers.IO) { FavouritesLoadSuspend(this@FavouriteProductIdStore, this@FavouriteProductIdStore, productId)(this) }
    }

    public fun replaceFavourites(productIds: Set<ProductId>) {
        val previousIds = favouriteIds.value
        // Emits the new set even when it equals the old one only in content, since collectors are
        // skipped only on equality.
        favouriteIds.value = productIds
        GlobalScope.launch(Dispatchers.IO) {
            mutex.withLock {
                ensureActive()
                runCatching { favouriteProductIdRepository.replaceFavouriteProductIds(productIds) }
            }
        }
    }

    /** Signing out empties the set at once and deletes the stored ids in the background. */
    public fun onSignOutAsync() {
        favouriteIds.value = emptySet()
        GlobalScope.launch(Dispatchers.IO) { FavouritesClearSuspend(this@FavouriteProductIdStore, this@FavouriteProductIdStore)(this) }
    }
}
