/*
 * Manages the user's favourite products: a paged full list, a minimal list, and adding or removing
 * by product id. Adding and removing share one path and differ only in HTTP method.
 */
package app.network.api

import com.valvotra.api.model.APIFavouritesMinimalResponse
import com.valvotra.api.model.APIFavouritesResponse
import com.valvotra.api.model.APIProductId
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface FavouritesApi {

    /**
     * A null offset is left out of the URL entirely, so the server applies its own start.
     */
    @GET("/api/users/favourites")
    suspend fun getFavourites(@Query("offset") offset: Int?): APIFavouritesResponse

    @DELETE("/api/users/favourites/{productId}")
    suspend fun removeFavourite(@Path("productId") productId: APIProductId)

    /**
     * Returns Unit, so the caller must refetch to see the updated favourites.
     */
    @POST("/api/users/favourites/{productId}")
    suspend fun addFavourite(@Path("productId") productId: APIProductId)

    @GET("/api/users/favourites/minimal")
    suspend fun getFavouritesMinimal(): APIFavouritesMinimalResponse
}
