/*
 * Wraps one favourites item as a paging row whose content type is always "DEFAULT".
 */
package app.base3

import ui.paging.PagingRowState

data class DefaultFavouritesRowState(
    override val id: String,
    val item: FavouritesItemViewEntity
): PagingRowState {

    override val contentType: String
        get() = "DEFAULT"
}
