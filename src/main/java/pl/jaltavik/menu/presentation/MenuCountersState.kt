package pl.jaltavik.menu.presentation

/** The badges of the menu: favourite products and products in the cart. */
data class MenuCountersState(val favoritesCount: Int = 0, val cartProductsCount: Int = 0)
