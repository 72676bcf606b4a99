/*
 * Holds the carousel's state as StateFlows and fills it from several injected use cases. The
 * constructor starts two coroutines in viewModelScope. One copies the stored favorite ids into
 * favoriteIds. The other sends each new visibleIds list through requestTracker and reports the ids
 * that pass. The suspend loaders write productsState, and loadRecommended calls loadProducts when
 * its own request throws.
 */
package pl.jaltavik.component.pagebuilder.presentation.design.component

import com.ixlera.sdk.Bb2
import com.ixlera.sdk.PW2
import com.ixlera.sdk.TT0
import com.ixlera.sdk.V11
import com.ixlera.sdk.ZU0
import com.ixlera.sdk.eV0
import androidx.lifecycle.viewModelScope
import com.ixlera.sdk.fV0
import androidx.lifecycle.ViewModel
import com.ixlera.sdk.jN2
import com.ixlera.sdk.lQ0
import com.ixlera.sdk.ua3
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import pl.jaltavik.base.common.core.model.ListInfo

internal class ProductsBannerPhotoSmallCarouselViewModel(
    private val imaginatorUrl: String,
    private val getProductsUseCase: ZU0,
    private val getRecommendedProductsUseCase: fV0,
    private val getLocalFavoritesIdsUseCase: TT0,
    private val toggleFavoritesUseCase: PW2,
    private val getAdsVisibleListUseCase: lQ0,
) : ViewModel() {

    internal val productsState = MutableStateFlow(V11())
    internal val favoriteIds = MutableStateFlow<List<String>>(emptyList())
    /**
     * Starts true so the carousel opens in its loading state; the code here clears it only on the
     * failure branches.
     */
    internal val isLoading = MutableStateFlow(true)
    val items = MutableStateFlow<List<Any>>(emptyList())
    internal val isFavoriteUpdating = MutableStateFlow(false)
    val hasLoaded = MutableStateFlow(false)
    private val requestTracker = Bb2()
    private val visibleIds = MutableStateFlow<List<String>>(emptyList())

    init {
        viewModelScope.launch {
            getLocalFavoritesIdsUseCase.invoke()
                .distinctUntilChanged()
                .collectLatest { ids ->
                    favoriteIds.value = ids
                }
        }

        viewModelScope.launch {
            // collectLatest cancels a report still in flight when a new list arrives, and since
            // CancellationException is an Exception, the catch below then marks that batch as
            // failed.
            visibleIds
                .collectLatest { rawIds ->
                    val filtered = requestTracker.filterIds(rawIds)
                    // When the tracker filters out every id, nothing is reported and no tracker
                    // state changes.
                    if (filtered.isNotEmpty()) {
                        requestTracker.markVisible(filtered)
                        requestTracker.markProcessing(filtered)
                        try {
                            // Non-numeric ids are dropped, so ["12", "x"] sends [12], yet both ids
                            // are still marked as succeeded.
                            getAdsVisibleListUseCase(filtered.mapNotNull { it.toLongOrNull() })
                            requestTracker.markSuccess(filtered)
                        } catch (_: Exception) {
                            requestTracker.markFailure(filtered)
                        }
                    }
                }
        }
    }

    suspend fun loadProducts(
        collectionId: String?,
        listId: String?,
    ) {
        try {
            val result = getProductsUseCase.a.b(collectionId)
            productsState.value = ua3.c.invoke(result, listId)
        } catch (e: Exception) {
            h(e, false)
            isLoading.value = false
        } finally {
            h.emit(false)
        }
    }

    suspend fun loadRecommended(
        productId: String?,
        collectionId: String?,
        listId: String?,
        listInfo: ListInfo?,
    ) {
        try {
            val result = getRecommendedProductsUseCase.a.c(
                productId,
                listInfo,
                null,
                eV0(getRecommendedProductsUseCase, null)
            )
            productsState.value = ua3.c.invoke(result, listId)
            // Only the recommendations path sets hasLoaded; the loadProducts fallback leaves it
            // unchanged.
            hasLoaded.value = true
        } catch (e: Exception) {
            // Falls back to the collection's products when recommendations fail
            if (!jN2.j(collectionId)) {
                loadProducts(collectionId, listId)
            } else {
                h(e, false)
                isLoading.value = false
            }
        } finally {
            l()
        }
    }

    /**
     * No separator is inserted, so imaginatorUrl "base/" with path "p1" gives
     * "base/mag(p1,webp)/zdjecie.webp".
     */
    fun buildImageUrl(imagePath: String) = "${imaginatorUrl}mag($imagePath,webp)/zdjecie.webp"

}
