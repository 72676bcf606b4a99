package api

import pl.jaltavik.esizeme.presentation.storelist.WebStore
import retrofit2.http.GET

/** The esizeme web store list over the shop's REST API (the path is written: no file names it). */
interface EsizemeApi {
    @GET("esizeme/webstores")
    suspend fun getWebstoreList(): WebStoreListResponse
}

/** The reply: whether it succeeded and, if so, the stores. */
class WebStoreListResponse(val success: Boolean, val data: WebStoreList?)

class WebStoreList(val webstores: List<WebStore>)
