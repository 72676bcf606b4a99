/*
 * Holds state for a large photo banner carousel. mutableProducts starts as a default ProductItems.
 * mutableFavoriteIds is filled once, asynchronously after construction, with the locally stored
 * favorite ids. Observers see the empty list until that load completes.
 */
package pl.jaltavik.home.presentation.home.design.component.item

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import model.ProductItems
import usecase.GetLocalFavoritesIdsUseCase
import usecase.GetProductsUseCase
import usecase.ToggleFavoritesUseCase
import viewmodel.BaseViewModel

class ProductsBannerPhotoLargeCarouselViewModel(
    val imaginatorUrl: String,
    val getProductsUseCase: GetProductsUseCase,
    val getLocalFavoritesIdsUseCase: GetLocalFavoritesIdsUseCase,
    val toggleFavoritesUseCase: ToggleFavoritesUseCase
) : BaseViewModel() {

    val mutableProducts = MutableStateFlow(ProductItems())

    val mutableFavoriteIds = MutableStateFlow<List<String>>(listOf())

    /**
     * Runs in viewModelScope, so the load is cancelled if the view model is cleared first.
     */
    init {
        viewModelScope.launch {
            getLocalFavoritesIdsUseCase.getFavoritesIds().also { ids ->
                mutableFavoriteIds.value = ids
            }
        }
    }
}
