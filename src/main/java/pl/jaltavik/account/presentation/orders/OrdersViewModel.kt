/*
 * Exposes a paged stream of orders and one boolean flag. The pager asks the orders paging source
 * for pages of four in descending order. The stream is cached in the view model's scope, so
 * collectors that return after a configuration change reuse the loaded pages. The flag starts
 * false and is set once, at creation, from the order-history banner use case.
 */
package pl.jaltavik.account.presentation.orders

import androidx.lifecycle.viewModelScope
import androidx.lifecycle.ViewModel
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import paging.OrdersByCustomerAndIdsPagingSource
import usecase.GetOrdersUseCase
import usecase.IsOrderHistoryBannerEnabledUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import pl.jaltavik.base.common.core.model.SortOrder

class OrdersViewModel(
    private val getOrdersUseCase: GetOrdersUseCase,
    private val isOrderHistoryBannerEnabledUseCase: IsOrderHistoryBannerEnabledUseCase
) : ViewModel() {

    /**
     * The page size of 4 matches the size handed to the paging source, and with placeholders
     * disabled the list holds only items that have loaded.
     */
    val orders = Pager(PagingConfig(pageSize = 4, enablePlaceholders = false)) {
        OrdersByCustomerAndIdsPagingSource(getOrdersUseCase.repository, 4, DEFAULT_SORT_ORDER)
    }.flow.cachedIn(viewModelScope)

    val isLoading = MutableStateFlow(false)

    init {
        viewModelScope.launch {
            isLoading.value = isOrderHistoryBannerEnabledUseCase()
        }
    }

    private companion object {
        val DEFAULT_SORT_ORDER = SortOrder.DESC
    }
}
