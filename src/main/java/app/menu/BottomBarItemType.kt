package app.menu

/** The tabs of the bottom bar, in the order the panel shows them. */
enum class BottomBarItemType {
    HOME,
    SEARCH,
    FAVOURITES,
    CART,
    VALVOTRA_CLUB,
}
