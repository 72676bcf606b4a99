/*
 * Holds the menu's favorites and cart badge counters in one state flow and keeps them current. On
 * creation it starts four coroutines in viewModelScope, with no ordering between them. Two are
 * observers that write counts into menuCountersState. The other two are loaders that are never
 * given the state, so new counts reach it only through the observers. All four are cancelled with
 * the scope.
 */
package pl.jaltavik.menu.presentation

import androidx.lifecycle.viewModelScope
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import usecase.GetCartProductsCountUseCase
import usecase.GetFavoritesCountUseCase
import usecase.LoadCartProductsCountUseCase
import usecase.LoadFavoritesUseCase

internal class MenuViewModel(
    private val getFavoritesCountUseCase: GetFavoritesCountUseCase,
    private val loadFavoritesUseCase: LoadFavoritesUseCase,
    private val loadCartProductsCountUseCase: LoadCartProductsCountUseCase,
    private val getCartProductsCountUseCase: GetCartProductsCountUseCase,
) : ViewModel() {

    /**
     * Starts from MenuCountersState defaults until an observer emits.
     */
    val menuCountersState = MutableStateFlow(MenuCountersState())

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
