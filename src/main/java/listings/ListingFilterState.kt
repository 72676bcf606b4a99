package listings

import app.analytics3.AnalyticsFilterInfo
import app.cms2.CmsPageLayoutData
import app.filter.BaseEntity
import app.filter.BaseModel2
import app.filter.QuickSearchFilter
import app.listing3.SerializableBase
import app.paging.PagingInfo
import app.search2.SearchEngineMetadata
import app.search3.SearchSortOrder
import app.search3.SortOrderType

/**
 * One loaded listing page as `toListing` builds it from the listing reply: its rows (product and
 * CMS rows), the filters offered and applied, the sort orders and the CMS layouts around the list.
 */
data class ListingFilterState(
    val title: String?,
    val pagingInfo: PagingInfo,
    val productsCount: Int,
    val items: List<SerializableBase>,
    val currentSortOrderType: SortOrderType,
    val appliedFilters: List<BaseModel2>,
    val filters: List<BaseEntity>,
    val quickFilters: List<QuickSearchFilter>?,
    val userAppliedFilters: List<BaseModel2>,
    val sortOrders: List<SearchSortOrder>,
    val topBarLayout: CmsPageLayoutData?,
    val footerLayout: CmsPageLayoutData?,
    val emptyListingLayout: CmsPageLayoutData?,
    val analyticsFilterInfo: AnalyticsFilterInfo,
    val metadata: SearchEngineMetadata?,
)
