package pl.jaltavik.checkout.presentation.summary

import androidx.lifecycle.SavedStateHandle
import com.ixlera.sdk.KQ
import com.ixlera.sdk.VY1
import androidx.lifecycle.viewModelScope
import com.ixlera.sdk.jU0
import com.ixlera.sdk.km2
import com.ixlera.sdk.lU0
import com.ixlera.sdk.mV0
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The `CheckoutOrderSummaryViewModel` is responsible for managing the state of the order summary.
 * 
 * It leverages the order summary, order payment status and repay link use cases to access the required information,
 * as well as the payment status handler.
 */
internal class CheckoutOrderSummaryViewModel(
    private val notificationPreferencesViewModel: KQ,
    savedStateHandle: SavedStateHandle,
    getOrderSummaryUseCase: lU0,
    getOrderPaymentStatusUseCase: jU0,
    getRepayLinkUseCase: mV0,
    paymentStatusHandler: VY1,
) : km2(
    savedStateHandle, getOrderSummaryUseCase, getOrderPaymentStatusUseCase, getRepayLinkUseCase, paymentStatusHandler
) {

    /**
     * Assigned only in s(), so reading it before s() has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var loadingState: MutableStateFlow<Boolean>

    // Delegates to the notification preferences view model.
    override fun d() {
        notificationPreferencesViewModel.c()
    }

    // Resets the loading state and starts loading the summary.
    override fun s(): Job {
        // A new flow is created on every call, so collectors of an earlier instance see no later
        // updates; read loadingState again after s() runs.
        loadingState = MutableStateFlow(false)
        return viewModelScope.launch {
            fetchSummary()
        }
    }
}
