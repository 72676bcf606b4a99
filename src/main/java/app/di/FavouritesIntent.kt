package app.di

/** What the favourites component is asked to do: sync, add or remove (FavouritesViewModel.onIntent). */
sealed interface FavouritesIntent

/** Asks for the favourites to be synced again; it carries nothing. */
data object SyncFavouritesIntent : FavouritesIntent
