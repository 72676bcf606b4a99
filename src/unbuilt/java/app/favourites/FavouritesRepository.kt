package app.favourites

import app.pricing.ProductId
import kotlin.jvm.internal.q_2
import products.toProductId
import services.FavouritesService

class FavouritesRepository(
    private val favouritesService: FavouritesService
) {

    /**
     * A null page is passed straight through to the service call.
     */
    suspend fun fetchFavourites(page: Int?): FavouritesPaginatedResponse {
        val response = favouritesService.api().getFavourites(page = page)
        return q_2.d0(response)
    }

    /**
     * Fetches only the minimal list, enough to know which products are favourites.
     */
    suspend fun getFavouriteProductIds(): List<ProductId> {
        val response = favouritesService.api().getFavouritesMinimal()
        return response.items.map { it.toProductId() }
    }

}
