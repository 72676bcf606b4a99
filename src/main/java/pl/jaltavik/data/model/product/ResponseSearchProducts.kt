/*
 * Binds a product search response: the products, their total, filters keyed by string, category
 * navigation, and optional sponsorship placement, sort options and search query.
 */
package pl.jaltavik.data.model.product

import com.squareup.moshi.Json
import pl.jaltavik.data.model.product.sponsorship.ResponseSponsorshipPlacement

data class ResponseSearchProducts(
    @Json(name = "sponsorship_placement") val sponsorshipPlacement: ResponseSponsorshipPlacement?,
    val navigation: CategoryNavigation,
    @Json(name = "sort_options") val sortOptions: List<SortOption>?,
    val filters: Map<String, ResponseFilter>,
    val products: List<ResponseProduct>,
    @Json(name = "search_query") val searchQuery: ResponseSearchQuery?,
    val total: Int
)
