/*
 * Snapshot of a product listing screen. It holds the title, rows, filter data, paging info, CMS
 * pages, error and snackbar, plus the loading flags. Rows are typed only as PagingRowState, so CMS
 * rows and default rows can share one list.
 */
package app.productlisting

import app.cms2.CmsPageLayoutData
import app.paging.PagingInfo
import snackbar.SnackbarState
import com.valvotra.modivoapp.component.apperror.AppErrorViewEntity
import com.valvotra.thesign.resources.Label
import ui.paging.PagingRowState

/**
 * Of the three labels, only noResultsInfo is non-null; each nullable field may be absent on its
 * own.
 */
data class ProductListingScreenState(
    val topBarTitle: Label?,
    val topBarDescription: Label?,
    val products: List<PagingRowState>,
    val showFiltersButton: Boolean,
    val filtersButtonCount: Int?,
    val pagingInfo: PagingInfo?,
    val quickFilters: List<DeeplinkLabel>,
    val userAppliedFilters: List<UserAppliedFilterViewEntity>,
    val noResultsInfo: Label,
    val topBarCmsPage: CmsPageLayoutData?,
    val emptyListingCmsPage: CmsPageLayoutData?,
    val error: AppErrorViewEntity?,
    val snackbar: SnackbarState?,
    val isLoading: Boolean,
    val isLoadingMore: Boolean,
    val hasMoreRowsToLoad: Boolean,
    val animateFirstItemGallery: Boolean,
)
