package paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import data.OrdersRepository
import ordermodel.AccountOrderSummary
import pl.jaltavik.base.common.core.model.SortOrder

/**
 * The customer's orders for a paged list: pages of [limit] orders numbered from 1; a page shorter
 * than [limit] is the last one. A failed load becomes an error the list can retry.
 */
class OrdersByCustomerAndIdsPagingSource(
    private val repository: OrdersRepository,
    private val limit: Int,
    private val sortOrder: SortOrder,
) : PagingSource<Int, AccountOrderSummary>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, AccountOrderSummary> {
        val page = params.key ?: FIRST_PAGE
        return try {
            // No products source is joined to the list: each line keeps its product number only.
            val orders = repository.getAccountOrders(page, limit, sortOrder) { emptyList() }.orders
            LoadResult.Page(
                data = orders,
                prevKey = if (page == FIRST_PAGE) null else page - 1,
                nextKey = if (orders.size < limit) null else page + 1,
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, AccountOrderSummary>): Int? =
        state.anchorPosition?.let { position ->
            state.closestPageToPosition(position)?.let { it.prevKey?.plus(1) ?: it.nextKey?.minus(1) }
        }

    private companion object {
        const val FIRST_PAGE = 1
    }
}
