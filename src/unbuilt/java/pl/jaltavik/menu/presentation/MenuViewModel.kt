package pl.jaltavik.menu.presentation

import com.ixlera.sdk.MQ0
import com.ixlera.sdk.Xq1
import com.ixlera.sdk.Yq1
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.ViewModel
import com.ixlera.sdk.ix1
import com.ixlera.sdk.pT0
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

internal class MenuViewModel(
    private val getFavoritesCountUseCase: pT0,
    private val loadFavoritesUseCase: Yq1,
    private val loadCartProductsCountUseCase: Xq1,
    private val getCartProductsCountUseCase: MQ0,
) : ViewModel() {

    /**
     * A single state shared by both observers, each updating its own counter in it.
     */
    val menuCountersState = MutableStateFlow(ix1.d())

    /**
     * Favorites and cart each have an observer and a one-off load in separate coroutines, so a
     * slow load never delays observation of either counter. The loaders only trigger fetching, and
     * the counts reach menuCountersState through the observers.
     */
    init {
        viewModelScope.launch {
            observeFavoritesCount(
                getFavoritesCountUseCase = getFavoritesCountUseCase,
                menuCountersState = menuCountersState,
            )
        }
        viewModelScope.launch {
            loadFavorites(
                loadFavoritesUseCase = loadFavoritesUseCase,
                getFavoritesCountUseCase = getFavoritesCountUseCase,
            )
        }
        viewModelScope.launch {
            observeCartProductsCount(
                getCartProductsCountUseCase = getCartProductsCountUseCase,
                menuCountersState = menuCountersState,
            )
        }
        viewModelScope.launch {
            loadCartProductsCount(
                loadCartProductsCountUseCase = loadCartProductsCountUseCase,
            )
        }
    }
}
