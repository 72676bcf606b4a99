/*
 * Loads one order's details as soon as the view model is created, using the order number from
 * saved state. It then tracks payment status and whether a repay link exists. The companion's
 * handlePaymentMethodSelection chooses one of two paths. The first rechecks payment status, which
 * updates paymentStatus, reloads the details and may fetch a repay link. The second fetches the
 * repay link directly and publishes the order hash to paymentStatusUpdate. Both paths write to the
 * same state flows.
 */
package pl.jaltavik.account.presentation.orderdetails

import androidx.lifecycle.SavedStateHandle
import com.ixlera.sdk.N4
import com.ixlera.sdk.R4
import com.ixlera.sdk.VY1
import com.ixlera.sdk.Xl2
import com.ixlera.sdk.cU0
import com.ixlera.sdk.dU0
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.ViewModel
import com.ixlera.sdk.jU0
import com.ixlera.sdk.l71
import com.ixlera.sdk.mV0
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import pl.jaltavik.base.common.core.model.PaymentType
import pl.jaltavik.component.payment.domain.model.method.SelectedPaymentMethod
import pl.jaltavik.component.payment.domain.model.payment.PaymentStatus
import pl.jaltavik.component.payment.domain.model.payment.ResponsePaymentStatus
import pl.jaltavik.data.repository.OrderDetailsRepository

class OrderDetailsViewModel(
    savedStateHandle: SavedStateHandle,
    private val getOrderDetailsUseCase: dU0,
    private val getRepayLinkUseCase: mV0,
    private val getOrderPaymentStatusUseCase: jU0,
    private val paymentStatusHandler: VY1
) : ViewModel() {
    /**
     * This value is later read with toBoolean, so only "true" in any letter case turns reloading
     * on. A missing value becomes "" and reads as false.
     */
    private val shouldReloadPaymentState = savedStateHandle.b<String>("shouldReloadPaymentState") ?: ""
    private val orderNumber = savedStateHandle.b<String>("orderNumber") ?: ""

    val paymentMethodState = MutableStateFlow(null)
    val paymentStatusUpdate = MutableStateFlow<String?>(null)
    val orderDetails = MutableStateFlow<N4?>(null)
    val hasRepayLink = MutableStateFlow(false)
    val paymentStatus = MutableStateFlow<PaymentStatus?>(null)
    val uiState = MutableStateFlow(Xl2.NONE)

    init {
        viewModelScope.launch { loadOrderDetails() }
    }

    /**
     * The request runs in viewModelScope, so it is cancelled when the view model is cleared. The
     * call returns at once.
     */
    fun fetchRepayLink(orderHash: String) {
        viewModelScope.launch { getRepayLinkUseCase.a(orderHash) }
    }

    /**
     * A null hash becomes "". A null payment method throws at the !!. When the handler's b returns
     * false for the code, the status is taken as COMPLETED without a query.
     */
    private suspend fun fetchPaymentStatus(orderHash: String?, paymentMethod: SelectedPaymentMethod?) {
        val hash = orderHash.orEmpty()
        val paymentCode = paymentMethod!!.code

        val execResponseStatus = if (paymentStatusHandler.b(paymentCode)) {
            paymentStatusHandler.c(hash, getOrderPaymentStatusUseCase)
        } else {
            ResponsePaymentStatus.COMPLETED
        }

        updatePaymentStatus(execResponseStatus, paymentMethod)
    }

    private suspend fun loadOrderDetails() {
        // The cast throws ClassCastException if the use case's a is not an OrderDetailsRepository.
        val orderDetailsResult = (getOrderDetailsUseCase.a as OrderDetailsRepository).getOrderDetails(
            orderNumber,
            cU0(getOrderDetailsUseCase, null)
        )

        hasRepayLink.value = !orderDetailsResult.m.isNullOrEmpty()
        orderDetails.value = orderDetailsResult
    }

    /**
     * The steps sit in two try blocks, so a failure while mapping the status or reloading the
     * details sets PROCESSING and the repay-link check still runs. Because the status is then
     * PROCESSING, that check fetches nothing.
     */
    private suspend fun updatePaymentStatus(paymentResponse: ResponsePaymentStatus, paymentMethod: SelectedPaymentMethod?) {
        try {
            paymentStatus.value = paymentStatusHandler.a(requireNotNull(paymentMethod), paymentResponse)
            loadOrderDetails()
        } catch (e: Exception) {
            paymentStatus.value = PaymentStatus.PROCESSING
        }

        try {
            if (paymentStatus.value == PaymentStatus.WAITING_FOR_PAYMENT) {
                orderDetails.value?.b?.let {
                    fetchRepayLink(it)
                }
            }
        } catch (e: Exception) {
            paymentStatus.value = PaymentStatus.PROCESSING
        }
    }

    companion object {
        @JvmStatic
        suspend fun handlePaymentMethodSelection(
            model: OrderDetailsViewModel,
            orderHash: String?,
            paymentMethod: SelectedPaymentMethod?,
            R: R4
        ): Unit = with(model) {
            // The first matching branch wins, and if neither matches nothing happens. Example: a
            // PayPal code with the reload flag "true" rechecks the status even when the hash is
            // null. With the flag "false", hash "abc" and R.c true, it fetches the repay link and
            // publishes "abc".
            when {
                (l71.n0(paymentMethod) || paymentMethod?.code == PaymentType.PAY_PAL.code) && model.shouldReloadPaymentState.toBoolean() -> fetchPaymentStatus(
                    orderHash,
                    paymentMethod
                )
                !orderHash.isNullOrEmpty() && (l71.n0(paymentMethod) || paymentMethod?.code == PaymentType.PAY_PAL.code) && R.c -> {
                    fetchRepayLink(orderHash)
                    paymentStatusUpdate.value = orderHash
                }
            }
        }
    }
}
