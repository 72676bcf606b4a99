/*
 * Fetches the categories with one GET that has no parameters.
 */
package app.network.api

import com.valvotra.api.model.APICategoriesResponse
import retrofit2.http.GET

interface CategoriesApi {

    @GET("/api/categories")
    suspend fun getCategories(): APICategoriesResponse
}
