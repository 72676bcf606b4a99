/*
 * Couples a favourites response with a separate favourites quantity count.
 */
package favourites

data class GetFavouritesResult(
    val favouritesResponse: FavouritesResponse,
    val favouritesQuantity: Int,
)
