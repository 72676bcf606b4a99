/*
 * Drives the checkout finalize screen through a single state flow seeded from the screen
 * arguments. On creation it starts the path that fits the processing step: either it loads the
 * payment status or it goes straight to the result. It also checks in a coroutine whether to emit
 * the dialog event. Polling statuses are routed through handleStatus, which either polls again
 * after an 8-second wait or settles on success or failure. pollPaymentStatus stops once the
 * accumulated wait would reach 60 seconds. isNavigationEnabled is shared state: once a failure
 * status clears it, a later success updates the state but no longer navigates.
 */
package app.checkout2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.addressform.CallbackHandler
import app.cart6.ClearCartUseCase
import app.carousel.ProductCarouselViewModel
import app.checkout.CheckoutFinalizeRepository
import app.checkout.CheckoutFinalizeRepositoryLocal
import app.checkout.CheckoutStoreRepository
import app.context.NotificationsChecker
import app.di.modules2.CheckoutNavigator
import app.mapping2.CheckoutFinalizeScreenState
import app.mapping2.PaymentFailedDialogState
import app.ui.actions.CheckoutPaymentFlowController
import appsflyer.MultiLambda
import checkout.paymentcard.FileChooserHandler
import checkout2.PaymentPollingStatus
import checkout2.WebviewPaymentAdditionalData
import club.lanvotro.FundsStatusResetter
import com.valvotra.modivoapp.feature.checkout.common.CheckoutFinalizeScreenArgs
import discount3.NotificationDiscountGate
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import payment.PaymentKind
import viewmodel.NavArgsDelegates

internal class CheckoutFinalizeViewModel(
        private val args: CheckoutFinalizeScreenArgs,
        private val moduleNavigator: CheckoutNavigator,
        private val getPaymentStatusUseCase: CheckoutFinalizeRepositoryLocal,
        private val createRepaymentUseCase: CheckoutFinalizeRepository,
        private val dialogVisibilityResolver: RateAppEligibility,
        private val registerForPushNotificationsHandler: CheckoutPaymentFlowController,
        private val notificationsInfoProvider: NotificationsChecker,
        private val getNotificationsDiscountIfShouldBeDisplayedUseCase: NotificationDiscountGate,
        private val getCheckoutFinalizeCmsUseCase: CheckoutStoreRepository,
        private val clearJalreNoAvailableFundsStatusUseCase: FundsStatusResetter,
        private val invalidateCartQuantityUseCase: ClearCartUseCase,
        private val cmsViewModel: ProductCarouselViewModel
) : ViewModel() {

    /**
     * Every change replaces the value with a copy, so collectors always receive a new state object
     * rather than a mutated one.
     */
    val state: MutableStateFlow<CheckoutFinalizeScreenState> = MutableStateFlow(
            CheckoutFinalizeScreenState(
                    paymentMethodCode = args.paymentMethodCode,
                    step = args.paymentProcessingStatus
            )
    )

    /**
     * Sum of poll intervals so far. Only pollPaymentStatus changes it, adding 8000 per call, and
     * it is never reset, so it bounds polling for this view model's whole life.
     */
    private var pollingElapsedMs: Long = 0L
    /**
     * Stays false until startPaymentStatusFlow runs; before that, shouldShowDialog always returns
     * false.
     */
    private var canShowDialog: Boolean = false
    /**
     * Cleared only by the failure branch of handleStatus; once false, a success status no longer
     * navigates.
     */
    private var isNavigationEnabled: Boolean = true

    init {
        // The first step starts polling the payment status, the second goes straight to the result;
        // the remaining steps need nothing on start.
        when (args.paymentProcessingStatus.ordinal) {
            0 -> loadPaymentStatus()
            1 -> navigateToResult()
        }

        // Runs in a coroutine because shouldShowDialog suspends; it is launched after the
        // step-specific start above.
        viewModelScope.launch {
            startPaymentStatusFlow()
        }
    }



    //region Payment status logic

    private suspend fun startPaymentStatusFlow() {
        // Must be set before shouldShowDialog is called, or that check short-circuits to false.
        canShowDialog = true

        // With canShowDialog true, this condition equals shouldShowRateApp() returning true, so
        // the event is emitted exactly when the rate-app check says yes.
        if (!shouldShowDialog()) {
            registerForPushNotificationsHandler.emit(DialogShown.DIALOG_SCREEN)
        }
    }

    private fun loadPaymentStatus() {
        NavArgsDelegates.v(this, null, ResetScaleStep(this, null), CallbackHandler(this, 14), null, 19)
    }

    private fun setPaymentResult(status: PaymentKind, webviewPaymentAdditionalData: WebviewPaymentAdditionalData?) {
        if (status == PaymentKind.FAILED) {
            kotlin.jvm.internal.q_2.V(args.checkoutResponse, args.newOrderResponse)
        }
        // A null webview payload sets dialogState to null, clearing any earlier failure dialog
        // along with the status update.
        state.value = state.value.copy(
                status = status,
                dialogState = webviewPaymentAdditionalData?.let {
                    PaymentFailedDialogState(it)
                },
                webviewPaymentAdditionalData = webviewPaymentAdditionalData
        )
    }

    private fun navigateToResult() {
        // Launched on its own so the discount lookup does not delay the call below or the funds
        // status reset.
        viewModelScope.launch { getNotificationsDiscountIfShouldBeDisplayedUseCase() }
        NavArgsDelegates.v(this, null, AnimateYStep(this, null), MultiLambda(16), null, 19)
        clearJalreNoAvailableFundsStatusUseCase.resetFundsStatus()
    }

    /**
     * Only hides the failure dialog; status and webview data stay as they were.
     */
    fun resetState() {
        state.value = state.value.copy(dialogState = null)
    }

    private suspend fun handleStatus(status: PaymentPollingStatus) {
        // 0 polls again, 1 and 3 end in a failure, 2 ends in a success
        when (status.ordinal) {
            0 -> pollPaymentStatus()

            // Cleared before handing off, so a success status that arrives afterwards does not
            // trigger navigateToResult.
            1 -> {
                isNavigationEnabled = false
                NavArgsDelegates.v(this, null, AnimateXStep(this, null), FileChooserHandler(28, this, PaymentKind.FAILED), null, 19)
            }

            2 -> {
                kotlin.jvm.internal.q_2.W(args.checkoutResponse, args.newOrderResponse)
                // The state shows SUCCESS whether or not navigation follows.
                state.value = state.value.copy(status = PaymentKind.SUCCESS)
                if (isNavigationEnabled) {
                    navigateToResult()
                }
            }

            // A failure without webview data, so no dialog state is built.
            3 -> setPaymentResult(PaymentKind.FAILED, null)
        }
    }

    /**
     * Example: the 7th call makes the total 56000, which is under 60000, so it waits and loads
     * again. The 8th call makes 64000 and hands off with PENDING instead, so at most 7 waits
     * occur.
     */
    private suspend fun pollPaymentStatus() {
        val nextElapsed = pollingElapsedMs + POLLING_INTERVAL_MS
        pollingElapsedMs = nextElapsed
        val withinTimeout = nextElapsed < POLL_TIMEOUT_MS

        if (!withinTimeout) {
            NavArgsDelegates.v(this, null, AnimateXStep(this, null), FileChooserHandler(28, this, PaymentKind.PENDING), null, 19)
            return
        }

        // The wait comes before the reload, keeping status requests at least 8 seconds apart.
        delay(POLLING_INTERVAL_MS)
        loadPaymentStatus()
    }

    private suspend fun shouldShowDialog(): Boolean {
        if (!canShowDialog) return false
        return !dialogVisibilityResolver.shouldShowRateApp()
    }

    //endregion

    private companion object {
        const val POLLING_INTERVAL_MS = 8000L
        const val POLL_TIMEOUT_MS = 60000L
    }
}
