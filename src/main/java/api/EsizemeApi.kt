package api

import pl.jaltavik.base.common.core.model.EsizemeScan
import pl.jaltavik.esizeme.presentation.storelist.WebStore
import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Path

/** The esizeme web store list and the user's scans over the shop's REST API (the paths are written: no file names them). */
interface EsizemeApi {
    @GET("esizeme/webstores")
    suspend fun getWebstoreList(): WebStoreListResponse

    @GET("esizeme/scans")
    suspend fun getUserScans(): List<EsizemeScan>

    @DELETE("esizeme/scans/{id}")
    suspend fun unassignScan(@Path("id") id: String): Response<Unit>
}

/** The reply: whether it succeeded and, if so, the stores. */
class WebStoreListResponse(val success: Boolean, val data: WebStoreList?)

class WebStoreList(val webstores: List<WebStore>)
