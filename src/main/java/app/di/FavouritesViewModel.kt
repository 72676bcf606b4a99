/*
 * Gives the UI access to favourites. Each intent runs inside execSafe. Add and remove failures are
 * turned into an error result with a matching snackbar label and passed to the optional callbacks
 * in args, while sync failures are dropped. getFavouriteProductIds remembers the set it returns in
 * readIds. setOnFavouritesChangedListener then uses that snapshot to skip the observer's first
 * emission when the ids have not changed since they were read.
 */
package app.di

import androidx.lifecycle.ViewModel
import app.coroutine.CoroutineOwner
import app.pricing.ProductId
import app.ui.util.toErrorResult
import app.viewmodel.execSafe
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import com.valvotra.thesign.resources.Label
import pl.jaltavik.eobuwieapp.R

class FavouritesViewModel(
    private val args: FavouritesComponentArgs,
    private val favouritesComponentOperations: FavouritesComponentOperations,
) : ViewModel(), CoroutineOwner {

    /**
     * Every branch passes the same intent on; the when only picks the failure label and callback.
     */
    fun onIntent(intent: FavouritesIntent) {
        when (intent) {
            is SyncFavouritesIntent -> execSafe(
                block = { favouritesComponentOperations.handleIntent(intent) },
                onError = {}
            )
            is AddFavouriteProduct -> execSafe(
                block = { favouritesComponentOperations.handleIntent(intent) },
                onError = { throwable ->
                    args.onAddFavouriteFailure?.invoke(
                        throwable.toErrorResult(
                            Label.fromResource(R.string.snackbar_error_add_to_favorites)
                        )
                    )
                }
            )
            is RemoveFavouriteProduct -> execSafe(
                block = { favouritesComponentOperations.handleIntent(intent) },
                onError = { throwable ->
                    args.onRemoveFavouriteFailure?.invoke(
                        throwable.toErrorResult(
                            Label.fromResource(R.string.snackbar_error_remove_from_favorites)
                        )
                    )
                }
            )
        }

    }

    /**
     * No handle to this collection is kept, so a second call cannot stop the first one and both
     * keep delivering updates.
     */
    fun observeFavourites(onUpdated: (Set<ProductId>) -> Unit) {
        execSafe(
            block = {
                favouritesComponentOperations.observeFavouriteProductIdsUseCase.onFavouritesChanged(
                    FlowCollector { onUpdated(it) }
                )
            },
            onError = {}
        )
    }

    /** The favourite product ids stored now. */
    fun getFavouriteProductIds(): Set<ProductId> = favouritesComponentOperations.getFavouriteProductIds().also { readIds = it }

    /** The ids [getFavouriteProductIds] last handed out. */
    private var readIds: Set<ProductId>? = null

    /**
     * Cancelled when a new listener is set, so one listener collection runs at a time.
     */
    private var favouritesChangedJob: Job? = null

    /**
     * Replaces the listener: it runs on each later change of the favourite ids, and at once when
     * they changed since [getFavouriteProductIds] last read them; collection errors are ignored.
     */
    fun setOnFavouritesChangedListener(listener: () -> Unit) {
        // Cancelling first stops the old listener before the new collection starts.
        favouritesChangedJob?.cancel()
        // first is captured and flipped by the collector after its first value. Example: if
        // readIds is {A}, a first emission of {A} is skipped, but {A, B} fires. If the ids were
        // never read, readIds is null and the first emission always fires.
        var first = true
        favouritesChangedJob = execSafe(
            block = {
                favouritesComponentOperations.observeFavouriteProductIdsUseCase.onFavouritesChanged(
                    FlowCollector { if (!first || it != readIds) listener(); first = false }
                )
            },
            onError = {}
        )
    }
}
