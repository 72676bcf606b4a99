package data

import ordermodel.AccountOrderSummary
import pl.jaltavik.base.common.core.model.SortOrder

/** The signed-in customer's orders, a page at a time. */
interface OrdersRepository {
    /** Page [pageIndex] (the first is 1) of at most [pageSize] orders, sorted by date in [order]. */
    suspend fun getAccountOrders(pageIndex: Int, pageSize: Int, order: SortOrder): List<AccountOrderSummary>
}
