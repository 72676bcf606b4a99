/*
 * Holds state for a large product carousel, taking no imaginatorUrl. mutableProducts starts as a
 * default ProductItems. mutableFavoriteIds is replaced once, after construction, by the locally
 * stored favorite ids. Until that happens, it stays empty.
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

class ProductsCarouselLargeViewModel(
    val getProductsUseCase: GetProductsUseCase,
    val getLocalFavoritesIdsUseCase: GetLocalFavoritesIdsUseCase,
    val toggleFavoritesUseCase: ToggleFavoritesUseCase
) : BaseViewModel() {

    val mutableProducts = MutableStateFlow(ProductItems())

    val mutableFavoriteIds = MutableStateFlow<List<String>>(listOf())

    /**
     * Runs in viewModelScope and is cancelled with it.
     */
    init {
        viewModelScope.launch {
            mutableFavoriteIds.value = getLocalFavoritesIdsUseCase.getFavoritesIds()
        }
    }
}
