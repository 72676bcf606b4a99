/*
 * Fetches all promotions, or the details of one promotion by id.
 */
package app.network.api

import com.valvotra.api.model.APIPromotionDetailsResponse
import com.valvotra.api.model.APIPromotionId
import com.valvotra.api.model.APIPromotionsResponse
import retrofit2.http.GET
import retrofit2.http.Path

interface PromotionsApi {

    @GET("/api/promotions")
    suspend fun getPromotions(): APIPromotionsResponse

    /**
     * The promotion id goes into the path through its string form and is URL-encoded.
     */
    @GET("/api/promotions/{id}")
    suspend fun getPromotionDetails(@Path("id") id: APIPromotionId): APIPromotionDetailsResponse
}
