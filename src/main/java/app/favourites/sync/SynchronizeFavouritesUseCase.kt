/*
 * Holds the sync launcher that the synchronization coroutines call through.
 */
package app.favourites.sync

class SynchronizeFavouritesUseCase(val internalSynchronizeFavouritesUseCase: FavouritesSyncLauncher)
