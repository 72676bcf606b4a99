/*
 * Declares Retrofit suspend calls that report ad views and clicks and fetch advertiser details by
 * id, so each request runs inside a coroutine.
 */
package app.network.api

import com.valvotra.api.model.APIAdReportClickRequest
import com.valvotra.api.model.APIAdReportViewsRequest
import com.valvotra.api.model.APIAdvertiserDetailsResponse
import com.valvotra.api.model.APIAdvertiserId
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface AdsApi {

    /**
     * Returns Unit, so any response body is dropped, and a failed status reaches the caller only
     * as a thrown exception.
     */
    @POST("/api/ads/report/views")
    suspend fun reportAdViews(@Body body: APIAdReportViewsRequest)

    @POST("/api/ads/report/click")
    suspend fun reportAdClick(@Body body: APIAdReportClickRequest)

    @GET("/api/ads/advertiser/{id}")
    suspend fun getAdvertiserDetails(@Path("id") id: APIAdvertiserId): APIAdvertiserDetailsResponse
}
