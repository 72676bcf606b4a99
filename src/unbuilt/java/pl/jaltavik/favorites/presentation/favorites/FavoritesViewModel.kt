/*
 * Backs the favorites screen. On creation it refreshes favorites from the remote source, while
 * favorites pages them from the local source. Selecting an item records it and, for a new product,
 * starts size choice in the size view model. Adding to the cart builds a ProductWithVariant from
 * the item, the variant and the size view model's state, and shows a message and sends an
 * analytics event only when the use case returns true.
 */
package pl.jaltavik.favorites.presentation.favorites

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import com.ixlera.sdk.ActionQueue
import com.ixlera.sdk.AddFavoriteToCartUseCase
import com.ixlera.sdk.AnalyticsEvent
import com.ixlera.sdk.AnalyticsTracker
import com.ixlera.sdk.BaseViewModel
import com.ixlera.sdk.CheckIfProductIsAdsItemUseCase
import com.ixlera.sdk.CreateFavouritesInitPerformanceMeasureUseCase
import com.ixlera.sdk.EntryPoint
import com.ixlera.sdk.EsizemeChooseSizeViewModel
import com.ixlera.sdk.FavoriteEventData
import com.ixlera.sdk.FavoriteItem
import com.ixlera.sdk.GetLocalFavoritesUseCase
import com.ixlera.sdk.LoadRemoteFavoritesUseCase
import com.ixlera.sdk.MenuState
import com.ixlera.sdk.PriceUtils
import com.ixlera.sdk.ProductAttributes
import com.ixlera.sdk.ProductSizeAvailabilityViewModel
import com.ixlera.sdk.RemoveProductFromFavoritesUseCase
import com.ixlera.sdk.SheetState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import pl.jaltavik.base.common.core.model.ProductVariant
import pl.jaltavik.base.common.core.model.ProductWithVariant
import pl.jaltavik.base.common.core.model.ResPositiveMessage
import pl.jaltavik.eobuwieapp.R

class FavoritesViewModel(
    private val loadRemoteFavoritesUseCase: LoadRemoteFavoritesUseCase,
    private val getLocalFavoritesUseCase: GetLocalFavoritesUseCase,
    private val removeProductFromFavoritesUseCase: RemoveProductFromFavoritesUseCase,
    private val addFavoriteToCartUseCase: AddFavoriteToCartUseCase,
    private val checkIfProductIsAdsItemUseCase: CheckIfProductIsAdsItemUseCase,
    private val createFavouritesInitPerformanceMeasureUseCase: CreateFavouritesInitPerformanceMeasureUseCase,
    val esizemeChooseSizeViewModel: EsizemeChooseSizeViewModel,
    val productSizeAvailabilityViewModel: ProductSizeAvailabilityViewModel
) : BaseViewModel() {

    private val pendingActions = ActionQueue()
    var sheetState: SheetState by mutableStateOf(SheetState.Idle)
    var menuState: MenuState by mutableStateOf(MenuState.DefaultMenu)

    private val pendingItems = mutableListOf<FavoriteItem>()

    /**
     * Set by addToCart for the product being added and cleared again in its finally block, whether
     * the add succeeds or fails.
     */
    private val currentProductId = MutableStateFlow("")

    private val isLoading = MutableStateFlow(false)

    /**
     * Keyed by product id. Each addToCart call stores the variant before the cart call, so a later
     * call for the same id replaces the earlier entry.
     */
    private val productsById = mutableMapOf<String, ProductVariant>()

    val selectedItem = MutableStateFlow(FavoriteItem())

    /**
     * Runs once per instance. An Exception from the refresh is caught inside loadRemoteFavorites,
     * so it does not end this coroutine.
     */
    init {
        viewModelScope.launch {
            loadRemoteFavorites()
        }
    }

    // Favorites are paged five at a time, without placeholders
    val favorites = Pager(
        config = PagingConfig(pageSize = 5, enablePlaceholders = false),
        pagingSourceFactory = { getLocalFavoritesUseCase() }
    ).flow

    /**
     * Clears the two view models handed in through the constructor when this one is cleared.
     */
    override fun onCleared() {
        esizemeChooseSizeViewModel.clear()
        productSizeAvailabilityViewModel.clear()
    }

    /**
     * The refresh goes to the repository behind the use case. Any Exception is passed to
     * handleException with true instead of reaching the caller.
     */
    suspend fun loadRemoteFavorites() {
        try {
            loadRemoteFavoritesUseCase.repository.refresh()
        } catch (exception: Exception) {
            handleException(exception, true)
        }
    }

    // With an empty SKU the first variant is taken
    private fun findVariant(item: FavoriteItem, sku: String) =
        if (sku.isNotEmpty())
            item.variants.firstOrNull { it.sku == sku }
        else
            item.variants.firstOrNull()


    /**
     * chooseSize is skipped when the size view model already has this product id selected. For
     * example, selecting item A twice calls chooseSize only once and keeps the chosen size.
     */
    fun selectItem(item: FavoriteItem) {
        selectedItem.value = item
        val productId = item.id
        if (productId != esizemeChooseSizeViewModel.selectedProductId.value) {
            esizemeChooseSizeViewModel.chooseSize(item.sizeInfo, productId, EntryPoint.FAVORITES)
        }
    }

    /**
     * The message is emitted before tracking. If tracking throws inside addToCart, the message has
     * already gone out and the exception goes to handleException.
     */
    private suspend fun showAddedToCartMessage(item: FavoriteItem, variant: ProductVariant) {
        messages.emit(
            ResPositiveMessage(R.string.favorites_product_snackbar_added_to_cart)
        )
        trackFavoriteEvent(item, variant)
    }

    /**
     * The recommendation, chosen size label and selected product id are read from the size view
     * model at call time, not from item.
     */
    private fun buildProductWithVariant(item: FavoriteItem, variant: ProductVariant): ProductWithVariant {
        return ProductWithVariant(
            item.id,
            variant.sku,
            esizemeChooseSizeViewModel.recommendation.value,
            esizemeChooseSizeViewModel.chosenSize.value?.label,
            esizemeChooseSizeViewModel.selectedProductId.value,
            variant.displaySize,
            variant.footwearSize
        )
    }

    /**
     * loading is set to true first. The finally block always clears currentProductId and calls
     * onFinished, even when the cart call throws.
     */
    suspend fun addToCart(item: FavoriteItem, variant: ProductVariant) {
        loading.emit(true)
        currentProductId.value = item.id
        try {
            productsById[item.id] = variant
            if (addFavoriteToCartUseCase.addToCart(
                    listOf(buildProductWithVariant(item, variant))
                )
            ) {
                showAddedToCartMessage(item, variant)
            }
        } catch (e: Exception) {
            handleException(e, true)
        } finally {
            currentProductId.value = ""
            onFinished()
        }
    }

    private suspend fun trackFavoriteEvent(item: FavoriteItem, variant: ProductVariant) {
        AnalyticsTracker.track(
            AnalyticsEvent(
                FavoriteEventData(
                    item.id,
                    item.name,
                    item.brand,
                    ProductAttributes(
                        item.product.id, item.product.brand, item.product.department,
                        item.product.model, item.product.colour
                    ),
                    item.category,
                    item.type,
                    PriceUtils.toDouble(item.price),
                    PriceUtils.toDouble(item.regularPrice),
                    item.price.currency,
                    item.imageUrl,
                    1,
                    variant.label,
                    variant.toIsRecommendedAndAvailable(esizemeChooseSizeViewModel.recommendation.value),
                    checkIfProductIsAdsItemUseCase.isAdsItem(item.id)
                )
            )
        )
    }

}
