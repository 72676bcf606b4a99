/*
 * Fetches a single page of favourites through the loader's network repository, passing the
 * nullable page unchanged.
 */
package app.favourites.sync

import favourites.FavouritesResponse

class FavouritesCountCoroutine(
    private val loader: FavouritesLoader, private val page: Int?
) {
    suspend fun invoke(): FavouritesResponse {
        return (this.loader).favouritesNetwork.fetchFavourites(this.page)
    }
}
