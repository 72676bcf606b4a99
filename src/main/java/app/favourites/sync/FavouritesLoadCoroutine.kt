/*
 * Runs the product-id fetch and the favourites page fetch concurrently in the caller's scope and
 * pairs their results; the id fetch starts only for page null or 0, so on other pages the first
 * element is null.
 */
package app.favourites.sync

import favourites.FavouritesResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class FavouritesLoadCoroutine(private val loader: FavouritesLoader, private val page: Int?) {
    suspend fun invoke(scope: CoroutineScope): Pair<Set<Any?>?, FavouritesResponse> {
        // Product ids are only fetched when the first page is requested.
        val productIds =
            if (this.page == null || this.page.toInt() == 0) scope.async {
                FetchFavouritesCoroutine(loader).invoke(this)
            }
            else null

        val favourites = scope.async { FavouritesCountCoroutine(loader, page).invoke() }

        // The id fetch turns its own errors into null, while an error from the page fetch is
        // rethrown here.
        return Pair(productIds?.await(), favourites.await())
    }
}
