package com.valvotra.api.model

import json.JsonName

/**
 * Listing page payload. Nullable properties may be absent or null in the JSON; non-null ones such
 * as pagingInfo, items and sortOrders are required, so their absence fails decoding. promoBanners
 * is typed Any?, so its shape is left unchecked and callers must inspect it at runtime.
 * userAppliedFilters is kept separate from appliedFilters, so the two lists can differ.
 */
data class APIProductListingResponse(
    @JsonName(name = "title")
    val title: String?,

    @JsonName(name = "inputTitle")
    val inputTitle: String?,

    @JsonName(name = "pagingInfo")
    val pagingInfo: APIPagingInfo,

    @JsonName(name = "productsCount")
    val productsCount: Int,

    @JsonName(name = "items")
    val items: List<APIProductListingItem>,

    @JsonName(name = "currentSortOrderType")
    val currentSortOrderType: APISearchSortOrderType,

    @JsonName(name = "appliedFilters")
    val appliedFilters: List<APISearchAppliedFilter>,

    @JsonName(name = "userAppliedFilters")
    val userAppliedFilters: List<APISearchAppliedFilter>,

    @JsonName(name = "filters")
    val filters: List<APISearchFilter>,

    @JsonName(name = "quickFilters")
    val quickFilters: List<APIQuickSearchFilter>?,

    @JsonName(name = "sortOrders")
    val sortOrders: List<APISearchSortOrder>,

    @JsonName(name = "topBarCmsPage")
    val topBarCmsPage: APICmsSimplePageResponse?,

    @JsonName(name = "footerCmsPage")
    val footerCmsPage: APICmsSimplePageResponse?,

    @JsonName(name = "promoBanners")
    val promoBanners: Any?,

    @JsonName(name = "emptyListingCmsPage")
    val emptyListingCmsPage: APICmsSimplePageResponse?,

    @JsonName(name = "analyticsFilterInfo")
    val analyticsFilterInfo: APIAnalyticsFilterInfo?,

    @JsonName(name = "analyticsCategoryPath")
    val analyticsCategoryPath: String?,

    @JsonName(name = "analyticsPromoBannerCode")
    val analyticsPromoBannerCode: String?,

    @JsonName(name = "searchEngineMetadata")
    val searchEngineMetadata: APISearchEngineMetadata?
)
