package app.filters.usecase

import app.categorytree.CategoryTreeBuilder
import app.filter.CategoryAppliedFilter
import app.filter.CategorySearchFilterItemWithParent
import app.search.filter2.SearchFilterItemMapper
import app.uuid.IxleraUuid
import category.CategoryId
import com.valvotra.api.model.APICategoryId
import com.valvotra.api.model.APIIxleraUUID
import com.valvotra.api.model.APISearchFilter
import network.ConnectionPool

/**
 * The category tree that the listing offers for the given filters: the listing's own filters go
 * in the plain fields, the user's (with the category being opened) in the "user" ones, and the
 * reply's category filter is flattened by [CategoryTreeBuilder]; a reply without one gives none.
 */
class GetCategoriesFilterUseCase(
    private val connectionPool: ConnectionPool,
    private val ixleraUuid: IxleraUuid,
) {
    suspend operator fun invoke(
        currentAppliedFilters: List<CategoryAppliedFilter>,
        allAppliedFilters: List<CategoryAppliedFilter>,
        inputTitle: String?,
    ): Map<CategoryId, CategorySearchFilterItemWithParent> {
        val response = connectionPool.productListingApi.value.getProductListing(
            deeplink = null, offset = null, productsInRow = null, inputTitle = inputTitle, query = null,
            fromPrice = null, toPrice = null, onlyDiscountProducts = null,
            categoryIds = allAppliedFilters.apiCategoryIds(), dynamicFilters = null, productIds = null,
            userQuery = null, userFromPrice = null, userToPrice = null, userOnlyDiscountProducts = null,
            userCategoryIds = currentAppliedFilters.apiCategoryIds(), userDynamicFilters = null,
            sortOrderType = null, ixleraUUID = APIIxleraUUID(ixleraUuid.value),
        )
        val filter = response.filters.filterIsInstance<APISearchFilter.Category>().firstOrNull()
        return CategoryTreeBuilder.build(
            filter?.value?.items.orEmpty().map(SearchFilterItemMapper::toCategoryFilterItem)
        )
    }

    private fun List<CategoryAppliedFilter>.apiCategoryIds(): List<APICategoryId>? =
        flatMap { it.categoryIds }.map { APICategoryId(it.value) }.takeIf { it.isNotEmpty() }
}
