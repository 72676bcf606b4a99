/*
 * Event carrying the favourites item whose action button was clicked.
 */
package app.favorites

import app.base3.FavouritesItemViewEntity

data class OnActionButtonClick(
    val item: FavouritesItemViewEntity,
) : ShareEvent
