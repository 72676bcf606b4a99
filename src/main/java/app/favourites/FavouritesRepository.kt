/*
 * Wraps FavouritesService calls and converts their responses into app types.
 */
package app.favourites

import app.pricing.ProductId
import favourites.FavouritesResponse
import favourites.toFavouritesResponse
import products.toProductId
import services.FavouritesService

class FavouritesRepository(
    val favouritesService: FavouritesService
) {

    suspend fun fetchFavourites(page: Int?): FavouritesResponse {
        // The page argument is sent as the offset parameter, and null is forwarded unchanged.
        val response = favouritesService.api().getFavourites(offset = page)
        return response.toFavouritesResponse()
    }

    suspend fun getFavouriteProductIds(): List<ProductId> {
        val response = favouritesService.api().getFavouritesMinimal()
        // Only the product ids from the minimal listing are kept.
        return response.items.map { it.toProductId() }
    }

}
