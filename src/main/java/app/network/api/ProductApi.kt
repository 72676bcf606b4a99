/*
 * Declares product calls: details and reviews by product id, stock notification requests, search
 * autocomplete and store search. The search calls take their filters as query parameters, and
 * Retrofit leaves out any parameter that is null.
 */
package app.network.api

import com.valvotra.api.model.APICategoryId
import com.valvotra.api.model.APIProductId
import com.valvotra.api.model.APIProductNotificationRequest
import com.valvotra.api.model.APIProductNotificationResponse
import com.valvotra.api.model.APIProductResponse
import com.valvotra.api.model.APIProductReviewsResponse
import com.valvotra.api.model.APIProductSearchQuery
import com.valvotra.api.model.APIProductSearchResponse
import com.valvotra.api.model.APIProductSku
import com.valvotra.api.model.APIStoresV2
import com.valvotra.api.model.APIIxleraUUID
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ProductApi {

    /**
     * The product id goes into the path through its string form and is URL-encoded.
     */
    @GET("/api/product/{productId}")
    suspend fun getProduct(@Path("productId") productId: APIProductId): APIProductResponse

    /**
     * Sends a notification request in the body and returns the server's confirmation model.
     */
    @POST("/api/product/notify")
    suspend fun notifyProduct(@Body body: APIProductNotificationRequest): APIProductNotificationResponse

    @GET("/api/product/{productId}/reviews")
    suspend fun getProductReviews(@Path("productId") productId: APIProductId): APIProductReviewsResponse

    /**
     * A null categoryId searches without a category, while the query and the Ixlera UUID header
     * are required.
     */
    @GET("/api/product/search/autocomplete")
    suspend fun searchAutocomplete(
        @Query("categoryId") categoryId: APICategoryId?,
        @Query("query") query: APIProductSearchQuery,
        @Header("X-IXLERA-UUID") ixleraUUID: APIIxleraUUID
    ): APIProductSearchResponse

    /**
     * Each SKU becomes its own repeated query parameter. For example, skus A and B give
     * skus[]=A&skus[]=B. A null filter is left out, and an empty list adds no skus parameter.
     */
    @GET("/api/v2/product/stores/search")
    suspend fun searchStores(
        @Query("productId") productId: APIProductId,
        @Query("skus[]") skus: List<APIProductSku>,
        @Query("filter") filter: String?
    ): APIStoresV2
}
