/*
 * Loads content pages: fixed home, product, search menu, search and checkout finalize pages, plus
 * any page by id. The responses come in three model shapes.
 */
package app.network.api

import com.valvotra.api.model.APICmsMainCategoriesPager
import com.valvotra.api.model.APICmsPageResponse
import com.valvotra.api.model.APICmsSimplePageResponse
import retrofit2.http.GET
import retrofit2.http.Path

interface CmsApi {

    @GET("/api/cms/home")
    suspend fun getHomePage(): APICmsPageResponse

    @GET("/api/cms/product")
    suspend fun getProductCmsPage(): APICmsSimplePageResponse

    @GET("/api/cms/search-menu")
    suspend fun getSearchMenu(): APICmsMainCategoriesPager

    @GET("/api/cms/search")
    suspend fun getSearch(): APICmsMainCategoriesPager

    @GET("/api/cms/checkout-finalize")
    suspend fun getCheckoutFinalizePage(): APICmsSimplePageResponse

    /**
     * Unlike the fixed pages above, this takes a plain String page id, which Retrofit URL-encodes
     * into the path.
     */
    @GET("/api/cms/page/{pageId}")
    suspend fun getCmsPage(@Path("pageId") pageId: String): APICmsPageResponse
}
