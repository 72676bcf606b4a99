package api

import pl.jaltavik.base.common.core.model.EsizemeScan
import pl.jaltavik.esizeme.presentation.storelist.WebStore
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/** The esizeme web store list, the user's scans and those of a phone number over the shop's REST API. */
interface EsizemeApi {
    @GET("esizeme/webstores")
    suspend fun getWebstoreList(): WebStoreListResponse

    @GET("esizeme/scans")
    suspend fun getUserScans(): List<EsizemeScan>

    @DELETE("esizeme/scans/{id}")
    suspend fun unassignScan(@Path("id") id: String): Response<Unit>

    @POST("esizeme/scans")
    suspend fun assignScans(@Body scanIds: List<String>): Response<Unit>

    @POST("esizeme/phone/{phone}/code")
    suspend fun sendVerificationCode(@Path("phone") phoneNumber: String): Response<Unit>

    @GET("esizeme/phone/{phone}/scans")
    suspend fun getPhoneNumberScans(@Path("phone") phoneNumber: String, @Query("code") code: String): List<EsizemeScan>
}

/** The reply: whether it succeeded and, if so, the stores. */
class WebStoreListResponse(val success: Boolean, val data: WebStoreList?)

class WebStoreList(val webstores: List<WebStore>)
