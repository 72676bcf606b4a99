/*
 * Backs a promo carousel. On creation, it reads the locally stored favorite ids into
 * mutableFavoriteIds. loadProducts fetches products for a URL, transforms them and publishes them
 * through mutableProducts, while flagging loading around the call. toggleFavorite forwards a
 * favorite change to the use case. Every call runs in viewModelScope, and failures go to
 * BaseViewModel.handleError.
 */
package pl.jaltavik.home.presentation.home.design.component.item

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import mapper.transformProductItems
import model.ProductItems
import usecase.GetLocalFavoritesIdsUseCase
import usecase.GetProductsUseCase
import usecase.ToggleFavoritesUseCase
import viewmodel.BaseViewModel

class MainBannerPromoCarouselViewModel(
    val imaginatorUrl: String,
    val getProductsUseCase: GetProductsUseCase,
    val getLocalFavoritesIdsUseCase: GetLocalFavoritesIdsUseCase,
    val toggleFavoritesUseCase: ToggleFavoritesUseCase,
) : BaseViewModel() {

    val mutableProducts = MutableStateFlow(ProductItems())

    val mutableFavoriteIds = MutableStateFlow<List<String>>(listOf())

    /**
     * Until this coroutine finishes, observers see the empty initial list.
     */
    init {
        viewModelScope.launch {
            mutableFavoriteIds.value = getLocalFavoritesIdsUseCase.getFavoritesIds()
        }
    }

    /**
     * Example: with imaginatorUrl "base/" and path "a.jpg" the result is
     * "base/mag(a.jpg,webp)/zdjecie.webp"; no separator is inserted, so imaginatorUrl must supply
     * its own trailing one.
     */
    public fun buildImageUrl(imagePath: String): String = "${imaginatorUrl}mag($imagePath,webp)/zdjecie.webp"

    fun loadProducts(url: String, itemsCount: String) = viewModelScope.launch {
        startLoading()
        try {
            mutableProducts.emit(
                getProductsUseCase.getProducts(url).transformProductItems(itemsCount)
            )
        } catch (e: Exception) {
            handleError(e)
        } finally {
            // Runs on success and failure alike, so the loading flag set by startLoading is always
            // cleared.
            loadingContent.emit(false)
        }
    }

    fun toggleFavorite(productId: String, isFavorite: Boolean) = viewModelScope.launch {
        try {
            toggleFavoritesUseCase.toggle(
                productId,
                isFavorite
            )
        } catch (e: Exception) {
            handleError(e, true)
        }
    }
}
