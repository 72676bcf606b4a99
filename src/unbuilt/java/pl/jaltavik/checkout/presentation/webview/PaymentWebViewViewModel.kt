package pl.jaltavik.checkout.presentation.webview

import com.ixlera.sdk.AU0
import androidx.lifecycle.SavedStateHandle
import com.ixlera.sdk.LX1
import com.ixlera.sdk.RY1
import com.ixlera.sdk.ST
import com.ixlera.sdk.Uk2
import com.ixlera.sdk.YL1
import com.ixlera.sdk.ZY1
import com.ixlera.sdk.Zl2
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.ViewModel
import com.ixlera.sdk.iS
import com.ixlera.sdk.lZ1
import com.ixlera.sdk.nX0
import com.ixlera.sdk.o01
import com.ixlera.sdk.ps2
import com.ixlera.sdk.zc3
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import pl.jaltavik.data.repository.BlikPaymentRepository

/**
 * The `PaymentWebViewViewModel` is responsible for managing the WebView state and user interaction with
 * the Payment WebView page.
 *
 * It orchestrates the payment flow, handles user actions, and communicates with the use cases
 * to perform the necessary payment-related tasks.
 *
 * @property getWebStoreUrlUseCase Use case for getting the WebStore URL.
 * @property payByLinkUseCase Use case for initiating the payment process.
 * @property getPaymentRedirectUseCase Use case for getting the payment redirect.
 * @property savePaymentRedirectUseCase Use case for saving the payment redirect URL.
 * @property cleanPaymentRedirectUseCase Use case for cleaning the payment redirect URL.
 * @param savedStateHandle Persistent state data.
 */
internal class PaymentWebViewViewModel(
    savedStateHandle: SavedStateHandle,
    private val getWebStoreUrlUseCase: nX0,
    private val payByLinkUseCase: LX1,
    private val getPaymentRedirectUseCase: AU0,
    private val savePaymentRedirectUseCase: ps2,
    private val cleanPaymentRedirectUseCase: ST,
) : ViewModel() {
    val redirectUrl = MutableStateFlow<String?>(null)
    val status = MutableStateFlow(lZ1.IDLE)
    lateinit var orderId: String
    lateinit var orderNumber: String
    lateinit var paymentAmount: Zl2
    lateinit var paymentType: zc3
    lateinit var paymentStrategy: ZY1

    init {
        // The lateinit fields are all set here, before initPayment is launched, so the payment
        // flow can rely on them being initialised.
        val paymentWebViewArgs = o01.v(savedStateHandle) as iS
        orderId = paymentWebViewArgs.c
        orderNumber = paymentWebViewArgs.d
        paymentAmount = paymentWebViewArgs.f
        // An empty redirect string is treated like null, leaving redirectUrl at null.
        paymentWebViewArgs.e
            ?.takeIf { it.isNotEmpty() }
            ?.let { redirectUrl.value = it }
        paymentType = paymentWebViewArgs.b
        // The strategy is picked by the position of the payment type constant.
        paymentStrategy = when (paymentType.ordinal) {
            0 -> RY1()
            1 -> Uk2()
            else -> throw YL1(0)
        }

        // Payment starts once when the view model is created, not when the screen is shown again.
        viewModelScope.launch {
            initPayment()
        }
    }

    /**
     * Navigates back to either the order summary or order details, depending on the payment strategy.
     */
    fun goBack(goBackToSummary: () -> Unit, goBackToOrderDetails: () -> Unit) {
        viewModelScope.launch {
            paymentStrategy.navigateBack(goBackToSummary, goBackToOrderDetails)
        }
    }

    private suspend fun getSuccessUrl(): String {
        val webStoreUrl = getWebStoreUrlUseCase.a()
        return "$webStoreUrl/checkout/success"
    }

    /**
     * The cast throws ClassCastException when the use case holds any repository other than
     * BlikPaymentRepository.
     */
    private suspend fun requestPayment(blikCode: String, paymentType: zc3) =
        (payByLinkUseCase.a as BlikPaymentRepository).createPayment(blikCode, paymentType.b, getSuccessUrl())
}
