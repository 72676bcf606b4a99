package data

import ordermodel.AccountOrderDetails
import ordermodel.AccountOrders
import ordermodel.OrderDetailsProduct
import ordermodel.OrderSummaryProduct
import pl.jaltavik.base.common.core.model.SortOrder

/** The signed-in customer's orders, a page at a time, and one order's details. */
interface OrdersRepository {
    /**
     * Page [pageIndex] (the first is 1) of at most [pageSize] orders, sorted by date in [order];
     * [productsProvider] gives the products the page's lines name.
     */
    suspend fun getAccountOrders(
        pageIndex: Int,
        pageSize: Int,
        order: SortOrder,
        productsProvider: suspend (List<String>) -> List<OrderSummaryProduct>,
    ): AccountOrders

    suspend fun getAccountOrderDetails(
        orderNumber: String,
        productsProvider: suspend (productNumbers: List<String>) -> List<OrderDetailsProduct>,
    ): AccountOrderDetails
}
