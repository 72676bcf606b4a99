package app.favourites2

import app.base3.DefaultFavouritesRowState
import app.base3.FavouritesItemViewEntity
import app.base3.FavouritesScreenState
import app.base3.ProductContextMenuState
import app.carousel.CmsComponentState
import app.carousel.ProductCarouselViewModel
import app.cart4.AddItemToCartData
import app.cart6.AddToCartUseCase
import app.coroutine.BaseViewModel
import app.di.AddFavouriteProduct
import app.di.FavouritesComponentOperations
import app.di.RemoveFavouriteProduct
import app.favorites.CallAddedToCartDialogCmsIntent
import app.favorites.CallCmsIntent
import app.favorites.OnShareActionExecuted
import app.favorites.OnSizeSelected
import app.favorites.RemoveFromFavourites
import app.favorites.ShareEvent
import app.favourites.sync.FavouritesLoader
import app.paging.PagingInfo
import app.pricing.ProductSizeVariant
import app.product.dialog.ChooseSizeSimpleDialogState
import app.ui.apperror.toAppErrorViewEntity
import bravolor.toErrorSnackbarState
import com.valvotra.modivoapp.component.appnavigator.FavouritesArgs
import com.valvotra.thesign.resources.Label
import errors.AppError
import errors.toAppError
import favourites.model.Favourites
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import pl.jaltavik.eobuwieapp.R
import usermapper.UserMapperUtils
import kotlin.coroutines.cancellation.CancellationException

/**
 * The favourites screen's state: the first page is loaded (or the favourite from [args] added and
 * the list reloaded) when the view model is created; rows are removed and sizes put in the cart
 * through the favourites component and the cart.
 */
internal class FavouritesViewModel(
    private val args: FavouritesArgs,
    internal val getFavouritesPageUseCase: FavouritesLoader,
    private val favouritesComponentOperations: FavouritesComponentOperations,
    private val addToCartUseCase: AddToCartUseCase,
    internal val cmsViewModel: ProductCarouselViewModel,
    internal val addedToCartDialogCmsViewModel: ProductCarouselViewModel,
) : BaseViewModel() {

    val uiState = MutableStateFlow(
        FavouritesScreenState(
            topBarTitle = Label.fromResource(R.string.bottom_menu_favorites),
            topBarDescription = null,
            rows = emptyList(),
            dialogState = null,
            shareData = null,
            hasMoreRowsToLoad = false,
            errorState = null,
            snacbkarState = null,
            isLoading = true,
            isLoadingMore = false,
            isRefreshing = false,
            isUiBlocked = false,
            cmsState = CmsComponentState(emptyList()),
            addedToCartDialogCmsState = CmsComponentState(emptyList()),
            jalreNoState = null,
            addedToCartJalreNoComponent = null,
        )
    )

    /** The screen state, as the screen reads it. */
    val favouritesState: StateFlow<FavouritesScreenState> get() = uiState

    /** The size picker the state's dialog holds, or null when it holds none. */
    val sizesState: StateFlow<ChooseSizeSimpleDialogState?> = uiState
        .map { it.dialogState as? ChooseSizeSimpleDialogState }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /** The row's context menu the state's dialog holds, or null when it holds none. */
    val menuState: StateFlow<ProductContextMenuState?> = uiState
        .map { it.dialogState as? ProductContextMenuState }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /** The paging info of the last page loaded; the next page starts at its nextOffset. */
    var pendingProduct: PagingInfo? = null

    init {
        when (args) {
            FavouritesArgs.Load -> launchCatching({ LoadFavouritesJob(this@FavouritesViewModel)() })
            // An add that fails (before the refresh) ends the loading view in the error view.
            is FavouritesArgs.Update -> launchCatching({ ApplyFavouriteUpdateJob(this@FavouritesViewModel, args)() }, onError = LoadDataFailureHandler(this))
        }
    }

    /** The screen's events; those whose effect the built screen state does not show are left. */
    fun call(intent: ShareEvent) {
        when (intent) {
            is RemoveFromFavourites -> launchCatching({ removeFromFavourites(intent.product) })
            is OnSizeSelected -> uiState.value.rows.filterIsInstance<DefaultFavouritesRowState>()
                .firstOrNull { it.item.id == intent.productId }
                ?.let { row -> launchCatching({ ToggleFavouriteJob(this@FavouritesViewModel, row.item, intent.sizeVariant)() }) }
            is CallCmsIntent -> launchCatching({ ReportSecondAppErrorJob(this@FavouritesViewModel, intent.cmsIntent)() })
            is CallAddedToCartDialogCmsIntent -> launchCatching({ ReportAppErrorJob(this@FavouritesViewModel, intent.cmsIntent)() })
            is OnShareActionExecuted -> uiState.value = uiState.value.copy(shareData = null)
            else -> Unit
        }
    }

    /** The screen's events, as the screen sends them. */
    fun handleIntent(intent: ShareEvent) = call(intent)

    /** Nothing the screen shows changes when it pauses. */
    fun onPause() = Unit

    /** The first page, shown with the loading view; a failure shows the error view. */
    suspend fun loadFavourites() {
        uiState.value = uiState.value.copy(isLoading = true, errorState = null)
        loadFirstPage()
    }

    /**
     * Reloads the first page while the rows stay on screen; a failure shows a snackbar.
     * [contextData] is where the favourite being applied came from.
     */
    suspend fun refresh(contextData: Favourites?) {
        uiState.value = uiState.value.copy(isRefreshing = true, snacbkarState = null)
        loadFirstPage()
    }

    private suspend fun loadFirstPage() {
        try {
            val result = getFavouritesPageUseCase.loadFavourites(null)
            val response = result.favouritesResponse
            pendingProduct = response.pagingInfo
            val rows = UserMapperUtils.mapFavouritesItems(response, uiState.value.jalreNoState)
            uiState.value = uiState.value.copy(
                rows = rows,
                hasMoreRowsToLoad = response.pagingInfo.nextOffset != null,
                errorState = null,
                isLoading = false,
                isRefreshing = false,
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            handleLoadDataFailure(e)
        }
    }

    /**
     * A failed refresh keeps the rows and shows a snackbar (ending the loading view of a screen
     * opened to add a favourite, whose first load is that refresh); a failed first load shows the
     * error view.
     */
    fun handleLoadDataFailure(throwable: Throwable) {
        val appError = throwable.toAppError()
        val state = uiState.value
        uiState.value = if (state.isRefreshing) {
            state.copy(snacbkarState = toErrorSnackbarState(appError), isRefreshing = false, isLoading = false, isLoadingMore = false)
        } else {
            state.copy(errorState = appError.toAppErrorViewEntity(), isLoading = false, isLoadingMore = false)
        }
    }

    /** The error's snackbar over the list. */
    fun handleGenericAppError(appError: AppError) {
        uiState.value = uiState.value.copy(snacbkarState = toErrorSnackbarState(appError))
    }

    /** Adds the favourite the screen was opened with, once. */
    suspend fun addToFavourites(update: FavouritesArgs.Update) {
        if (update.isConsumed()) return
        update.markConsumed()
        favouritesComponentOperations.handleIntent(AddFavouriteProduct(update.productId, update.contextData))
    }

    /** Marks [item]'s row as being put in the cart (or no longer). */
    fun updateItemFavouriteState(item: FavouritesItemViewEntity, isBeingAddedToCart: Boolean) {
        val state = uiState.value
        uiState.value = state.copy(
            rows = state.rows.map { row ->
                if (row is DefaultFavouritesRowState && row.item.id == item.id) {
                    row.copy(item = row.item.copy(isBeingAddedToCart = isBeingAddedToCart))
                } else {
                    row
                }
            }
        )
    }

    /** Puts [sizeVariant]'s default offer in the cart; a failure shows its snackbar. */
    suspend fun addProductToCart(sizeVariant: ProductSizeVariant, item: FavouritesItemViewEntity) {
        try {
            val offer = sizeVariant.getDefaultOffer()
            addToCartUseCase(AddItemToCartData(item.id, sizeVariant.sizeId, offer.storeId, offer.offerId, null))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            handleGenericAppError(e.toAppError())
        } finally {
            updateItemFavouriteState(item, false)
        }
    }

    /** Removes the row's product from favourites, then its row; a failure shows its snackbar. */
    suspend fun removeFromFavourites(row: DefaultFavouritesRowState) {
        try {
            favouritesComponentOperations.handleIntent(RemoveFavouriteProduct(row.item.id, null))
            uiState.value = uiState.value.copy(rows = uiState.value.rows.filterNot { it.id == row.id })
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            handleGenericAppError(e.toAppError())
        }
    }

    /** What flag it navigates on no caller shows, so it leaves the screen as it is. */
    suspend fun navigateIfFlagged() = Unit

    companion object {
        // The entries the suspend frames (Favourites*Continuation) re-enter; a re-entry without
        // its argument has its state in Kotlin's own frame and has nothing left to do here.

        @JvmStatic
        suspend fun removeFromFavourites(owner: FavouritesViewModel, row: DefaultFavouritesRowState?) {
            owner.removeFromFavourites(row ?: return)
        }

        @JvmStatic
        suspend fun addProductToCart(owner: FavouritesViewModel, sizeVariant: ProductSizeVariant?, item: FavouritesItemViewEntity?) {
            owner.addProductToCart(sizeVariant ?: return, item ?: return)
        }

        @JvmStatic
        suspend fun addToFavourites(owner: FavouritesViewModel, update: FavouritesArgs.Update?) {
            owner.addToFavourites(update ?: return)
        }
    }
}
