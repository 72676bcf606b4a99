/*
 * Event carrying the favourites item for which size choice was requested.
 */
package app.favorites

import app.base3.FavouritesItemViewEntity

data class OnChooseSizeClicked(
    val item: FavouritesItemViewEntity
) : ShareEvent
