/*
 * Keeps a list of recommended products in a state flow, filled from getRecommendedProductsUseCase
 * as soon as the view model is created. Navigation arguments come from the SavedStateHandle
 * through o01.v, and the four favorites use cases are not stored here but only passed on to the
 * i72 superclass.
 */
package pl.jaltavik.productlist.presentation.recommendedproductlist

import com.ixlera.sdk.Il2
import androidx.lifecycle.SavedStateHandle
import com.ixlera.sdk.KQ0
import com.ixlera.sdk.X7
import com.ixlera.sdk.Yh2
import com.ixlera.sdk.cr1
import com.ixlera.sdk.dV0
import androidx.lifecycle.viewModelScope
import com.ixlera.sdk.i72
import com.ixlera.sdk.o01
import com.ixlera.sdk.vr0
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class RecommendedProductListViewModel(
    private val getRecommendedProductsUseCase: dV0,
    loadRemoteFavoritesUseCase: cr1,
    getAllCustomerFavoritesUseCase: KQ0,
    addProductToFavoritesUseCase: X7,
    removeProductFromFavoritesUseCase: Il2,
    savedStateHandle: SavedStateHandle
) : i72(
    loadRemoteFavoritesUseCase,
    getAllCustomerFavoritesUseCase,
    addProductToFavoritesUseCase,
    removeProductFromFavoritesUseCase
) {

    private val navArgs: Yh2 = o01.v(savedStateHandle) as Yh2
    val state =
        MutableStateFlow<List<Any?>>(vr0.b)

    init {
        viewModelScope.launch {
            loadRecommendedProducts()
        }
    }

    private suspend fun loadRecommendedProducts() {
        // The use case runs only while the list is empty, so a list that already holds items is
        // kept as it is.
        if (state.value.isEmpty()) {
            getRecommendedProductsUseCase.a(navArgs).also { state.emit(it) }
        }
    }
}
