/*
 * Wraps one favourites row state as a ShareEvent for its context menu.
 */
package app.favorites

import app.base3.DefaultFavouritesRowState

data class OpenContextMenu(val item: DefaultFavouritesRowState) : ShareEvent
