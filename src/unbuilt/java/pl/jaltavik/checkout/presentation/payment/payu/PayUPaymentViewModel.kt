/*
 * Runs a PayU payment for an order described by navigation arguments. At creation it either
 * redirects to a pre-payment URL or starts a payment chosen by the order type. Pay-by-link, card
 * and Google Pay each call their use case. The result then either stores a redirect URL and
 * publishes a 3DS PaymentResult, or emits true on paymentEvents to end the flow. Views observe
 * paymentResultState, redirectUrlState and paymentEvents.
 */
package pl.jaltavik.checkout.presentation.payment.payu

import com.ixlera.sdk.ArgsParser
import com.ixlera.sdk.AuthorizationType
import com.ixlera.sdk.BaseViewModel
import com.ixlera.sdk.CardResult
import com.ixlera.sdk.GetWebStoreUrlUseCase
import com.ixlera.sdk.GooglePayPaymentUseCase
import com.ixlera.sdk.PayUAddCardUseCase
import com.ixlera.sdk.PayUApiException
import com.ixlera.sdk.PayUArgs
import com.ixlera.sdk.PayUNetworkException
import com.ixlera.sdk.PayUPlaceOrderUseCase
import com.ixlera.sdk.PaymentResult
import com.ixlera.sdk.RedirectUrl
import androidx.lifecycle.SavedStateHandle
import com.ixlera.sdk.parseOrderType
import com.ixlera.sdk.viewModelScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import pl.jaltavik.base.common.core.helpers.PayuFingerPrintProvider
import pl.jaltavik.component.payment.domain.model.payment.PaymentSummaryType
import pl.jaltavik.component.payment.googlePay.domain.model.PayUGooglePayResult

internal class PayUPaymentViewModel(
    private val payUPlaceOrderUseCase: PayUPlaceOrderUseCase,
    private val payUAddCardUseCase: PayUAddCardUseCase,
    private val payuFingerPrintProvider: PayuFingerPrintProvider,
    private val getWebStoreUrlUseCase: GetWebStoreUrlUseCase,
    private val googlePayPaymentUseCase: GooglePayPaymentUseCase,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel() {

    private val args: PayUArgs = ArgsParser.parse(savedStateHandle)
    private val orderId = args.orderId
    private val orderNumber = args.orderNumber
    private val paymentSummary = args.paymentSummary
    private val customerEmail = args.customerEmail
    /**
     * With a pre-payment URL the type is NOT_REQUIRED. Without one, a missing order type makes
     * error() throw IllegalStateException, so construction fails.
     */
    private val paymentType = when (args.prePaymentUrl) {
        null -> args.orderType?.parseOrderType() ?: error("Order type on payment is null")
        else -> PaymentSummaryType.NOT_REQUIRED
    }

    val paymentResultState = MutableStateFlow<PaymentResult?>(null)
    /**
     * With replay 1 and DROP_OLDEST, only the latest event is kept for late collectors, and
     * emitting never suspends on a full buffer.
     */
    val paymentEvents = MutableSharedFlow<Boolean>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val redirectUrlState = MutableStateFlow<RedirectUrl?>(null)

    init {
        val prePaymentUrl = args.prePaymentUrl
        // Without a pre-payment URL the payment starts at once by type. With one, no payment use
        // case is called here.
        if (prePaymentUrl == null) {
            launchPaymentByType()
        } else {
            // pre-payment
            viewModelScope.launch {
                // The redirect must be stored first, because publishPaymentState reads
                // redirectUrlState and returns without publishing when it is null.
                redirectUrlState.value = RedirectUrl(prePaymentUrl)
                publishPaymentState(AuthorizationType._3DS)
            }
        }
    }

    private suspend fun handleGooglePayResult(result: PayUGooglePayResult) {
        val url = result.url
        // A null or blank URL means no 3DS step follows, so true is emitted to finish. Otherwise
        // the URL is stored before publishing, as on the pre-payment path.
        if (!url.isNullOrBlank()) {
            redirectUrlState.value = RedirectUrl(result.url)
            publishPaymentState(AuthorizationType._3DS)
        } else {
            sendEvent(paymentEvents, true)
        }
    }

    private suspend fun handlePaymentResult(result: CardResult) {
        val redirectUrl = result.redirectUrl
        if (!redirectUrl.isNullOrBlank()) {
            redirectUrlState.value = RedirectUrl(result.redirectUrl)
            publishPaymentState(AuthorizationType._3DS)
        } else {
            sendEvent(paymentEvents, true)
        }
    }

    // Only network and API errors are shown; anything else ends the payment flow
    private suspend fun handlePaymentError(exception: Exception) {
        if (exception !is PayUNetworkException && exception !is PayUApiException) {
            sendEvent(paymentEvents, true)
        } else {
            handleError(exception, false)
        }
    }

    fun launchPaymentByType() {
        // Only these three types call a use case. Any other type, such as NOT_REQUIRED, emits true
        // at once without launching a coroutine.
        when (paymentType) {
            PaymentSummaryType.PAY_BY_LINK -> viewModelScope.launch {
                // Each branch catches inside its own coroutine, so failures go to
                // handlePaymentError instead of escaping to the scope.
                try {
                    handlePaymentResult(payUPlaceOrderUseCase(orderId, paymentSummary))
                } catch (e: Exception) {
                    handlePaymentError(e)
                }
            }
            PaymentSummaryType.PAY_BY_CARD -> viewModelScope.launch {
                try {
                    handlePaymentResult(payUAddCardUseCase(orderId, customerEmail, payuFingerPrintProvider))
                } catch (e: Exception) {
                    handlePaymentError(e)
                }
            }
            PaymentSummaryType.PAY_BY_GOOGLE_PAY -> viewModelScope.launch {
                try {
                    handleGooglePayResult(googlePayPaymentUseCase(orderNumber))
                } catch (e: Exception) {
                    handlePaymentError(e)
                }
            }
            else -> sendEvent(paymentEvents, true)
        }
    }

    private suspend fun publishPaymentState(authorizationType: AuthorizationType) {
        // With no stored redirect the previous result is left untouched. A redirect whose url is
        // null clears the result to null instead.
        val currentRedirect = redirectUrlState.value ?: return
        val redirectUrl = currentRedirect.url

        if (redirectUrl == null) {
            paymentResultState.value = null
            return
        }

        paymentResultState.value = PaymentResult(
            successUrl = buildSuccessUrl(),
            redirectUrl = redirectUrl,
            authorizationType = authorizationType,
        )
    }

    /**
     * Appends /checkout/success to the web store URL. The base is fetched from the use case each
     * time a result is published, not cached.
     */
    private suspend fun buildSuccessUrl(): String {
        val webStoreUrl = getWebStoreUrlUseCase.invoke()
        return "$webStoreUrl/checkout/success"
    }
}
