/*
 * Backs a large photo carousel of product banners by holding its screen state in state flows. On
 * creation it starts two collectors that copy each emission of two use cases into favoriteProducts
 * and recommendedProducts. loadRecommendedProducts fetches recommendations for a product, falls
 * back to loadProducts for a category when that fails, and stores the result, tagged with the
 * campaign id, in productsState. buildImageUrl builds image addresses from imaginatorUrl.
 */
package pl.jaltavik.component.pagebuilder.presentation.design.component

import androidx.lifecycle.viewModelScope
import com.ixlera.sdk.Bb2
import com.ixlera.sdk.PW2
import com.ixlera.sdk.TT0
import com.ixlera.sdk.V11
import com.ixlera.sdk.ZU0
import com.ixlera.sdk.eV0
import com.ixlera.sdk.fV0
import androidx.lifecycle.ViewModel
import com.ixlera.sdk.lQ0
import com.ixlera.sdk.ua3
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import pl.jaltavik.base.common.core.model.ListInfo
import pl.jaltavik.data.repository.ProductsRepository
import pl.jaltavik.data.repository.RecommendedProductsRepository

class ProductsBannerPhotoLargeCarouselViewModel(
    val imaginatorUrl: String,
    val getProductsUseCase: ZU0,
    val getRecommendedProductsUseCase: fV0,
    val getLocalFavoritesIdsUseCase: TT0,
    val toggleFavoritesUseCase: PW2,
    val getAdsVisibleListUseCase: lQ0
) : ViewModel() {

    val productsState = MutableStateFlow(V11())
    val items = MutableStateFlow<List<Any>>(emptyList())
    val isLoading = MutableStateFlow(true)
    val isBusy = MutableStateFlow(false)
    val isContentReady = MutableStateFlow(false)
    val recommendedProducts = MutableStateFlow<List<Any>>(emptyList())
    val eventChannel = Bb2()
    val favoriteProducts = MutableStateFlow<List<Any>>(emptyList())

    init {
        // Both collectors run until viewModelScope is cancelled, and each emission replaces the
        // whole list.
        viewModelScope.launch {
            getLocalFavoritesIdsUseCase.invoke().collect {
                favoriteProducts.value = it
            }
        }
        viewModelScope.launch {
            getAdsVisibleListUseCase.invoke().collect {
                recommendedProducts.value = it
            }
        }
    }

    suspend fun loadRecommendedProducts(
        productId: String,
        categoryId: String,
        campaignId: String,
        listInfo: ListInfo
    ) {
        // The outer finally calls l() once, whether recommendations succeed, fall back or fail.
        try {
            try {
                // If the field holds another type, the cast throws ClassCastException, an
                // Exception, so the fallback path is taken.
                val products = (getRecommendedProductsUseCase.a as RecommendedProductsRepository)
                    .getRecommendedProducts(productId, listInfo, null, eV0(getRecommendedProductsUseCase, null))
                productsState.value = ua3.c.invoke(products, campaignId)
                // Only a successful recommendation load sets this flag, so the category fallback
                // leaves it unchanged.
                isContentReady.value = true
            } catch (catchEx: Exception) {
                // Without recommendations, fall back to the category's products when a category is known.
                if (!categoryId.isBlank()) {
                    loadProducts(categoryId, campaignId)
                } else {
                    h(catchEx, false)
                    isLoading.value = false
                }
            }
        } finally {
            l()
        }
    }

    suspend fun loadProducts(categoryId: String, campaignId: String) {
        try {
            val products = (getProductsUseCase.a as ProductsRepository).getProducts(categoryId)
            productsState.value = ua3.c.invoke(products, campaignId)
        } catch (catchEx: Exception) {
            h(catchEx, false)
            // This method resets the loading flag only on failure.
            isLoading.value = false
        } finally {
            h.emit(false)
        }
    }

    fun buildImageUrl(imagePath: String): String {
        // No separator is added, so "base/" with "p.jpg" gives
        // "base/mag(p.jpg,webp)/zdjecie.webp".
        return "${imaginatorUrl}mag($imagePath,webp)/zdjecie.webp"
    }
}
