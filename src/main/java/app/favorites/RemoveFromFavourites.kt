/*
 * Wraps the favourites row state of a product as a ShareEvent for removal.
 */
package app.favorites

import app.base3.DefaultFavouritesRowState

data class RemoveFromFavourites(val product: DefaultFavouritesRowState) : ShareEvent
