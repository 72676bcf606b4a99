/*
 * Builds one product listing request by picking filters by type out of two untyped lists. It
 * passes them to ProductListingService.fetchProductListing along with the Ixlera UUID, page, sort
 * order and source. In each US and EU pair, and in query with appliedQuery, the first value comes
 * from currentResults and the second from appliedFilters.
 */
package app.productlisting2

import talrolin.ProductListingService
import app.filter.CategoryAppliedFilter
import app.filter.ModelBase
import app.filter.PriceAppliedFilter
import app.filter.QueryAppliedFilter
import app.search3.SortOrderType
import ixlera.GetIxleraUUIDUseCase

class ProductListingUseCase(
    private val productListingNetwork: ProductListingService,
    private val getIxleraUUIDUseCase: GetIxleraUUIDUseCase,
) {
    suspend operator fun invoke(
        currentResults: List<Any>,
        appliedFilters: List<Any>,
        sortOrder: SortOrderType = SortOrderType.DEFAULT,
        page: Int = 0,
        source: String,
    ): ProductListingResponse {
        // firstOrNull keeps only the earliest match of a type. With two QueryAppliedFilter entries
        // whose queries are a then b, query is a; with none, it is null.
        val query = currentResults.filterIsInstance<QueryAppliedFilter>().firstOrNull()?.query
        val appliedQuery = appliedFilters.filterIsInstance<QueryAppliedFilter>().firstOrNull()?.query
        val sizeUS = currentResults.filterIsInstance<PriceAppliedFilter>().firstOrNull()
        val sizeEU = appliedFilters.filterIsInstance<PriceAppliedFilter>().firstOrNull()
        val categoryUS = currentResults.filterIsInstance<CategoryAppliedFilter>().firstOrNull()
        val categoryEU = appliedFilters.filterIsInstance<CategoryAppliedFilter>().firstOrNull()
        // ModelBase is not narrowed to one entry: every match is passed on, or an empty list when
        // there is none.
        val modelBaseUS = currentResults.filterIsInstance<ModelBase>()
        val modelBaseEU = appliedFilters.filterIsInstance<ModelBase>()

        // A fresh Ixlera UUID lookup runs on every call, before the request is made.
        return productListingNetwork.fetchProductListing(
            ixleraUuid = getIxleraUUIDUseCase(),
            query = query,
            appliedQuery = appliedQuery,
            sizeUS = sizeUS,
            sizeEU = sizeEU,
            categoryUS = categoryUS,
            categoryEU = categoryEU,
            modelBaseUS = modelBaseUS,
            modelBaseEU = modelBaseEU,
            page = page,
            sortOrder = sortOrder,
            source = source,
        )
    }
}
