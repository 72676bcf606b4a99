package app.network.api

import com.valvotra.api.model.APIStoreDetailsResponse
import com.valvotra.api.model.APIStoreId
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * Retrofit service for a store's details page (the path follows the product endpoints' form).
 */
interface StoreApi {

    @GET("/api/store/{storeId}")
    suspend fun fetchStoreDetails(@Path("storeId") storeId: APIStoreId): APIStoreDetailsResponse
}
