/*
 * Event carrying the tapped favourites item; ItemCard emits it on click.
 */
package app.favorites

import app.base3.FavouritesItemViewEntity

data class OnCardClick(
    val item: FavouritesItemViewEntity
) : ShareEvent
