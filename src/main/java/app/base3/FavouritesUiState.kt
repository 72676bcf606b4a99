package app.base3

import app.product.dialog.ChooseSizeSimpleDialogState

/**
 * What the favourites screen draws: the screen state, the size picker open for a row (null when
 * none is) and the row's context menu (null when none is open).
 */
internal data class FavouritesUiState(
    val favourites: FavouritesScreenState,
    val sizes: ChooseSizeSimpleDialogState?,
    val menu: ProductContextMenuState?
)
