/*
 * Describes one page of a product listing as Moshi reads it from JSON: the items and their count,
 * paging details, the active sort order and applied filters, the sorts and filters on offer,
 * optional CMS pages for the top bar, footer and empty results, and analytics and search-engine
 * data.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

data class APIProductListingResponse(
    @Json(name = "title")
    val title: String?,

    @Json(name = "inputTitle")
    val inputTitle: String?,

    @Json(name = "pagingInfo")
    val pagingInfo: APIPagingInfo,

    @Json(name = "productsCount")
    val productsCount: Int,

    @Json(name = "items")
    val items: List<APIProductListingItem>,

    @Json(name = "currentSortOrderType")
    val currentSortOrderType: APISearchSortOrderType,

    @Json(name = "appliedFilters")
    val appliedFilters: List<APISearchAppliedFilter>,

    @Json(name = "userAppliedFilters")
    val userAppliedFilters: List<APISearchAppliedFilter>,

    @Json(name = "filters")
    val filters: List<APISearchFilter>,

    @Json(name = "quickFilters")
    val quickFilters: List<APIQuickSearchFilter>?,

    @Json(name = "sortOrders")
    val sortOrders: List<APISearchSortOrder>,

    @Json(name = "topBarCmsPage")
    val topBarCmsPage: APICmsSimplePageResponse?,

    @Json(name = "footerCmsPage")
    val footerCmsPage: APICmsSimplePageResponse?,

    @Json(name = "promoBanners")
    val promoBanners: Any?,

    @Json(name = "emptyListingCmsPage")
    val emptyListingCmsPage: APICmsSimplePageResponse?,

    @Json(name = "analyticsFilterInfo")
    val analyticsFilterInfo: APIAnalyticsFilterInfo?,

    @Json(name = "analyticsCategoryPath")
    val analyticsCategoryPath: String?,

    @Json(name = "analyticsPromoBannerCode")
    val analyticsPromoBannerCode: String?,

    @Json(name = "searchEngineMetadata")
    val searchEngineMetadata: APISearchEngineMetadata?
)
