/*
 * Holds the state of a promo product carousel in mutable state flows and loads its products,
 * trying a recommendation source first and falling back to a plain listing by slug. On creation it
 * starts two coroutines in the view model scope that pass these flows to observeFavorites and
 * observeAdsVisibility. launchCarousel starts the load and then hands the final productsState to a
 * click handler. trackImpression reads the loaded and visible flags, so their values at call time
 * decide what is reported.
 */
package pl.jaltavik.component.pagebuilder.presentation.design.component

import androidx.lifecycle.viewModelScope
import com.ixlera.sdk.BaseViewModel
import com.ixlera.sdk.GetAdsVisibleListUseCase
import com.ixlera.sdk.GetLocalFavoritesIdsUseCase
import com.ixlera.sdk.GetProductsUseCase
import com.ixlera.sdk.GetRecommendedProductsUseCase
import com.ixlera.sdk.ImpressionTracker
import com.ixlera.sdk.ProductClickHandler
import com.ixlera.sdk.ProductsReducer
import com.ixlera.sdk.ProductsState
import com.ixlera.sdk.RecommendedItem
import com.ixlera.sdk.ToggleFavoritesUseCase
import com.ixlera.sdk.Tracker
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import pl.jaltavik.base.common.core.model.ListInfo

internal class MainBannerPromoCarouselViewModel(
    val imaginatorUrl: String,
    val getProductsUseCase: GetProductsUseCase,
    val getRecommendedProductsUseCase: GetRecommendedProductsUseCase,
    val getLocalFavoritesIdsUseCase: GetLocalFavoritesIdsUseCase,
    val toggleFavoritesUseCase: ToggleFavoritesUseCase,
    val getAdsVisibleListUseCase: GetAdsVisibleListUseCase,
) : BaseViewModel() {

    val productsState = MutableStateFlow(ProductsState())

    val isLoading = MutableStateFlow(true)

    val recommendedItems = MutableStateFlow<List<RecommendedItem>>(emptyList())

    val isRecommendedVisible = MutableStateFlow(false)

    val isProductsLoaded = MutableStateFlow(false)

    val tracker = Tracker()
    val favoriteItems = MutableStateFlow<List<RecommendedItem>>(emptyList())

    val items = MutableStateFlow<List<RecommendedItem>>(emptyList())

    suspend fun loadRecommendedProducts(
        url: String,
        fallbackPath: String,
        itemsCount: String,
        listInfo: ListInfo,
    ) {
        // The outer finally calls hideLoading on success, on a reported error and after the
        // fallback alike, so the fallback path also emits loadProducts' own loading event.
        try {
            try {
                val result = getRecommendedProductsUseCase(url, listInfo)
                productsState.value = ProductsReducer.reduce(result, itemsCount)
                // Only a successful recommendation load sets this flag; products from the fallback
                // listing leave it false for trackImpression.
                isProductsLoaded.value = true
            } catch (e: Exception) {
                // Without a fallback listing the error is reported, otherwise the plain product listing is loaded
                if (fallbackPath.isBlank()) {
                    handleError(e, false)
                    isLoading.value = false
                } else {
                    loadProducts(fallbackPath, itemsCount)
                }
            }
        } finally {
            hideLoading()
        }
    }

    /**
     * No separator is inserted, so imaginatorUrl "base/" with path "a.jpg" gives
     * "base/mag(a.jpg,webp)/zdjecie.webp".
     */
    fun buildImageUrl(imagePath: String): String = "${imaginatorUrl}mag($imagePath,webp)/zdjecie.webp"

    init {
        viewModelScope.launch {
            observeFavorites(
                favoriteItems,
                productsState,
                getLocalFavoritesIdsUseCase.invoke(),
                items,
                recommendedItems,
            )
        }
        viewModelScope.launch {
            observeAdsVisibility(
                productsState,
                combine(
                    items,
                    getAdsVisibleListUseCase.invoke(),
                ) { list, adsVisible -> list.map { it.copy(addIconVisible = adsVisible) } },
                recommendedItems,
                getAdsVisibleListUseCase,
            )
        }
    }

    suspend fun loadProducts(slug: String, displayCount: String) {
        try {
            try {
                // Goes straight to the use case's repository instead of invoking the use case.
                val result = getProductsUseCase.repository.getProducts(slug)
                productsState.value = ProductsReducer.reduce(result, displayCount)
            } catch (e: Exception) {
                handleError(e, false)
                isLoading.value = false
            }
        } finally {
            // Emits false whether loading succeeded or failed, suspending until the emit
            // completes.
            loadingEvents.emit(false)
        }
    }

    fun launchCarousel(
        slug: String,
        url: String,
        itemsCount: String,
        listInfo: ListInfo,
        onProductClicked: ProductClickHandler,
    ): DisposableHandle = viewModelScope.launch {
        // The slug doubles as fallbackPath, so a blank slug makes a recommendation error be
        // reported instead of retried.
        loadRecommendedProducts(url, slug, itemsCount, listInfo)
    }.invokeOnCompletion { onProductClicked.invoke(productsState.value) }

    fun trackImpression() {
        ImpressionTracker.track(
            isProductsLoaded = isProductsLoaded.value,
            isRecommendedVisible = isRecommendedVisible.value,
            listInfo = productsState.value.listInfo,
            trackingId = productsState.value.items.firstOrNull()?.trackingId,
        )
        // Set only after tracking, so the first call reports false and every later call reports
        // true.
        isRecommendedVisible.value = true
    }
}
