package app.di

import androidx.lifecycle.ViewModel
import app.coroutine.ScopeOwner
import app.pricing.ProductId
import app.ui.util.toErrorResult
import app.viewmodel.execute
import com.valvotra.thesign.resources.Label
import pl.jaltavik.eobuwieapp.R

class FavouritesViewModel(
    private val args: FavouritesComponentArgs,
    private val favouritesComponentOperations: FavouritesComponentOperations,
) : ViewModel(), ScopeOwner {

    /**
     * Failures are routed per intent: sync errors are ignored, add and remove errors become error
     * results with their own snackbar text.
     */
    fun onIntent(intent: FavouritesIntent) {
        when (intent) {
            is SyncFavouritesIntent -> execute(
                doAction = { favouritesComponentOperations.handleIntent(intent) },
                doIfError = {}
            )
            is AddFavouriteProduct -> execute(
                doAction = { favouritesComponentOperations.handleIntent(intent) },
                doIfError = { throwable ->
                    args.onAddFavouriteFailure?.invoke(
                        toErrorResult(
                            throwable,
                            Label.fromStringRes(R.string.snackbar_error_add_to_favorites)
                        )
                    )
                }
            )
            is RemoveFavouriteProduct -> execute(
                doAction = { favouritesComponentOperations.handleIntent(intent) },
                doIfError = { throwable ->
                    args.onRemoveFavouriteFailure?.invoke(
                        toErrorResult(
                            throwable,
                            Label.fromStringRes(R.string.snackbar_error_remove_from_favorites)
                        )
                    )
                }
            )
        }

    }

    /**
     * Registers onUpdated with collector kind 0, so each emitted set of ids is passed straight to
     * it; collection errors are ignored.
     */
    fun observeFavourites(onUpdated: (Set<ProductId>) -> Unit) {
        execute(
            doAction = {
                favouritesComponentOperations.observeFavouriteProductIdsUseCase.onFavouritesChanged(
                    FavouritesFlowCollector(onUpdated, 0)
                )
            },
            doIfError = {}
        )
    }
}
