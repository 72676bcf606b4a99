/*
 * Builds product listing and carousel requests whose only inputs are query parameters and one
 * header. Every nullable parameter that is null is left out of the URL. Each list parameter is
 * sent as a repeated key ending in brackets.
 */
package app.network.api

import com.valvotra.api.model.APICarouselSortOrderType
import com.valvotra.api.model.APICategoryId
import com.valvotra.api.model.APIDeeplink
import com.valvotra.api.model.APIProductCarouselResponse
import com.valvotra.api.model.APIProductId
import com.valvotra.api.model.APIProductListingResponse
import com.valvotra.api.model.APISearchSortOrderType
import com.valvotra.api.model.APIIxleraUUID
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query
import java.math.BigDecimal

/**
 * Retrofit service for listings and carousels; the Ixlera UUID header is required on every call.
 */
interface ProductListingApi {

    /**
     * Takes two parallel filter sets: plain names and the same fields with a user prefix. Each is
     * sent only when non-null. For example, categoryIds 3 and 7 give
     * categoryIds[]=3&categoryIds[]=7. BigDecimal prices are sent in their string form, such as
     * 19.99.
     */
    @GET("/api/product-listing")
    suspend fun getProductListing(
        @Query("deeplink") deeplink: APIDeeplink?,
        @Query("offset") offset: Int?,
        @Query("productsInRow") productsInRow: Int?,
        @Query("inputTitle") inputTitle: String?,
        @Query("query") query: String?,
        @Query("fromPrice") fromPrice: BigDecimal?,
        @Query("toPrice") toPrice: BigDecimal?,
        @Query("onlyDiscountProducts") onlyDiscountProducts: Boolean?,
        @Query("categoryIds[]") categoryIds: List<APICategoryId>?,
        @Query("dynamicFilters[]") dynamicFilters: List<String>?,
        @Query("productIds[]") productIds: List<APIProductId>?,
        @Query("userQuery") userQuery: String?,
        @Query("userFromPrice") userFromPrice: BigDecimal?,
        @Query("userToPrice") userToPrice: BigDecimal?,
        @Query("userOnlyDiscountProducts") userOnlyDiscountProducts: Boolean?,
        @Query("userCategoryIds[]") userCategoryIds: List<APICategoryId>?,
        @Query("userDynamicFilters[]") userDynamicFilters: List<String>?,
        @Query("sortOrderType") sortOrderType: APISearchSortOrderType?,
        @Header("X-IXLERA-UUID") ixleraUUID: APIIxleraUUID
    ): APIProductListingResponse

    /**
     * Unlike the listing call, the deeplink is required here. Only maxItems and sortOrderType can
     * be left out.
     */
    @GET("/api/product-carousel")
    suspend fun getProductCarousel(
        @Query("deeplink") deeplink: APIDeeplink,
        @Query("maxItems") maxItems: Int?,
        @Query("sortOrderType") sortOrderType: APICarouselSortOrderType?,
        @Header("X-IXLERA-UUID") ixleraUUID: APIIxleraUUID
    ): APIProductCarouselResponse
}
