package pl.jaltavik.account.presentation.orders

import com.ixlera.sdk.WU1
import com.ixlera.sdk.XH
import com.ixlera.sdk.dU1
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.ViewModel
import com.ixlera.sdk.hV1
import com.ixlera.sdk.hc1
import com.ixlera.sdk.nU0
import com.ixlera.sdk.zh1
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import pl.jaltavik.base.common.core.model.SortOrder

class OrdersViewModel(
    private val getOrdersUseCase: nU0,
    private val isOrderHistoryBannerEnabledUseCase: hc1
) : ViewModel() {

    /**
     * The orders flow is tied to this view model's scope and stops when that scope is cleared.
     */
    val orders = XH.a(
        dU1(
            WU1(zh1(this, 15), null),
            null,
            hV1(4, 0, 58)
        ).f,
        viewModelScope
    )

    val isLoading = MutableStateFlow(false)

    /**
     * The loading flag takes the banner use case's result, so it is false until that call returns.
     */
    init {
        viewModelScope.launch {
            isLoading.value = isOrderHistoryBannerEnabledUseCase.a()
        }
    }

    private companion object {
        val DEFAULT_SORT_ORDER = SortOrder.DESC
    }
}
