/*
 * Optional failure callbacks for adding and removing favourites; null skips reporting.
 */
package app.di

data class FavouritesComponentArgs(
    val onAddFavouriteFailure: ((Throwable) -> Unit)?,
    val onRemoveFavouriteFailure: ((Throwable) -> Unit)?,
)
