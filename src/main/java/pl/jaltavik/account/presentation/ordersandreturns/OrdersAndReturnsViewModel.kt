/*
 * Exposes the customer's orders as a paged flow of four items per page, without placeholders, in
 * descending sort order.
 */
package pl.jaltavik.account.presentation.ordersandreturns

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import data.OrdersRepository
import paging.OrdersByCustomerAndIdsPagingSource
import pl.jaltavik.base.common.core.model.SortOrder
import viewmodel.BaseViewModel

internal class OrdersAndReturnsViewModel(private val repository: OrdersRepository) : BaseViewModel() {

    companion object {
        @Deprecated("")
        private val defaultSortOrder = SortOrder.DESC
    }

    /**
     * The factory lambda builds a fresh paging source on each invalidation. cachedIn keeps loaded
     * pages and shares them between collectors while the view model scope lives.
     */
    val pagedOrders = Pager(PagingConfig(pageSize = 4, enablePlaceholders = false)) {
        OrdersByCustomerAndIdsPagingSource(repository, 4, defaultSortOrder)
    }.flow.cachedIn(viewModelScope)

}
