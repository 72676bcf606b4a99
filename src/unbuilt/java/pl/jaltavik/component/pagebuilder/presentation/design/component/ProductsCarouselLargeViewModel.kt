/*
 * Holds a product carousel's state in state flows and fills it through suspend loads. The init
 * block starts two collectors in viewModelScope that mirror favorite ids and the ads visible list
 * into flows for as long as the ViewModel lives. loadProducts fetches by uri, converts the result
 * with ua3.c and modelId into a V11, and sets products and hasProducts. loadRecommendedProducts
 * tries the recommended source first and can fall back to loadProducts.
 */
package pl.jaltavik.component.pagebuilder.presentation.design.component

import com.ixlera.sdk.Bb2
import com.ixlera.sdk.PW2
import com.ixlera.sdk.TT0
import com.ixlera.sdk.V11
import com.ixlera.sdk.ZU0
import androidx.lifecycle.viewModelScope
import com.ixlera.sdk.fV0
import androidx.lifecycle.ViewModel
import com.ixlera.sdk.jN2
import com.ixlera.sdk.lQ0
import com.ixlera.sdk.ua3
import com.ixlera.sdk.vr0
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import pl.jaltavik.base.common.core.model.ListInfo

class ProductsCarouselLargeViewModel(
    val imaginatorUrl: String,
    val getProductsUseCase: ZU0,
    val getRecommendedProductsUseCase: fV0,
    val getLocalFavoritesIdsUseCase: TT0,
    val toggleFavoritesUseCase: PW2,
    val getAdsVisibleListUseCase: lQ0,
) : ViewModel() {

    companion object {

        /**
         * Only delegates to loadProducts; as an extension on the view model, it is callable from
         * the companion's other extension.
         */
        suspend fun ProductsCarouselLargeViewModel.loadProductsFor(
            uri: String,
            modelId: String,
        ) = loadProducts(uri, modelId)

        suspend fun ProductsCarouselLargeViewModel.loadRecommendedProducts(
            recommendedBaseUrl: String,
            fallbackContext: String,
            recommendedListId: String,
            listInfo: ListInfo,
            context: String,
        ) {
            try {

                val recommendedProductsResult = getRecommendedProductsUseCase(
                    recommendedBaseUrl,
                    listInfo,
                    context,
                )

                // The converted result is cast to V11, so a result of another type throws and
                // takes the catch path like a failed fetch.
                products.value = ua3.c.invoke(recommendedProductsResult, recommendedListId) as V11
                // Only this success path sets isLoaded; loadProducts never does.
                isLoaded.value = true
                hasProducts.value = products.value.a_3.isNotEmpty()
            } catch (exception: Exception) {

                // Without recommendations, the plain product list from the fallback path is shown instead.
                when {
                    // The fallback runs only when jN2.j returns false for fallbackContext; it
                    // reuses recommendedListId as the modelId.
                    !jN2.j(fallbackContext) -> {
                        // loadProducts catches its own Exceptions, so a failed fallback does not
                        // escape this catch block.
                        loadProductsFor(
                            uri = fallbackContext,
                            modelId = recommendedListId,
                        )
                    }

                    else -> {

                        h(exception, false)

                        hasProducts.value = false
                    }
                }
            } finally {

                // Runs after success, after the fallback, and after the error branch alike.
                l()
            }
        }
    }

    val products = MutableStateFlow(V11(null, 0, 31))

    val favoriteIds = MutableStateFlow<Collection<Long>>(
        value = vr0.b,
    )
    /**
     * Starts true, so nothing reads as empty before a load finishes.
     */
    val hasProducts = MutableStateFlow(
        value = true,
    )

    val adsVisibleList = MutableStateFlow<Collection<Any>>(vr0.b)
    val isLoading = MutableStateFlow(value = false)
    val isLoaded = MutableStateFlow(value = false)

    val queryTracker = Bb2()

    val items = MutableStateFlow(vr0.b)

    init {

        viewModelScope.launch {
            getLocalFavoritesIdsUseCase().collect { ids ->
                favoriteIds.value = ids
            }
        }

        viewModelScope.launch {
            getAdsVisibleListUseCase().collect { ads ->
                adsVisibleList.value = ads
            }
        }
    }

    suspend fun loadProducts(
        uri: String,
        modelId: String,
    ) {

        try {

            val result = getProductsUseCase(uri)

            // Same conversion as the recommended path, keyed by modelId.
            products.value = ua3.c.invoke(result, modelId) as V11
            hasProducts.value = products.value.a_3.isNotEmpty()
        } catch (error: Exception) {
            h(error, false)

            hasProducts.value = false
        } finally {

            // Runs whether the fetch succeeded or failed.
            h.emit(false)
        }
    }
}
