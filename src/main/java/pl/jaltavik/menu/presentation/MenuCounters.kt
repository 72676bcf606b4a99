package pl.jaltavik.menu.presentation

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import usecase.GetCartProductsCountUseCase
import usecase.GetFavoritesCountUseCase
import usecase.LoadCartProductsCountUseCase
import usecase.LoadFavoritesUseCase

/** Copies each favourites count into the menu's state for as long as the caller runs. */
internal suspend fun observeFavoritesCount(
    getFavoritesCountUseCase: GetFavoritesCountUseCase,
    menuCountersState: MutableStateFlow<MenuCountersState>,
) {
    getFavoritesCountUseCase().collect { count -> menuCountersState.update { it.copy(favoritesCount = count) } }
}

/** Fetches the customer's favourites when none are stored yet; a failed fetch leaves the count as it is. */
internal suspend fun loadFavorites(
    loadFavoritesUseCase: LoadFavoritesUseCase,
    getFavoritesCountUseCase: GetFavoritesCountUseCase,
) {
    if (getFavoritesCountUseCase().first() == 0) runCatching { loadFavoritesUseCase() }
}

/** Copies each cart products count into the menu's state for as long as the caller runs. */
internal suspend fun observeCartProductsCount(
    getCartProductsCountUseCase: GetCartProductsCountUseCase,
    menuCountersState: MutableStateFlow<MenuCountersState>,
) {
    getCartProductsCountUseCase().collect { count -> menuCountersState.update { it.copy(cartProductsCount = count) } }
}

/** Refreshes the stored cart products count; a failed refresh leaves the count as it is. */
internal suspend fun loadCartProductsCount(loadCartProductsCountUseCase: LoadCartProductsCountUseCase) {
    runCatching { loadCartProductsCountUseCase() }
}
