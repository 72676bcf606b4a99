/*
 * Drives the checkout summary screen. It keeps screen state in uiState, applies delivery and
 * payment choices returned from other screens, creates orders, and routes to web-view payment or
 * the finalize screen. A delivery choice is written to uiState optimistically, then confirmed by a
 * use case run through executeUseCase; on failure, handleError restores the snapshot held in
 * currentCheckout and paymentExtraData. Every server update passes through applyCheckoutUpdate,
 * which writes both uiState and currentCheckout and may end the flow by popping back with an
 * invalid-checkout result. Market details arrive asynchronously from an init collector and are
 * read when the payment methods screen is opened.
 */
package checkout.action

import androidx.lifecycle.ViewModel

import app.analytics4.ComposeScopeHelpers
import app.cart7.CartSource
import app.checkout.CheckoutConfigRepository
import app.checkout.CheckoutItemsRepository
import app.checkout.CheckoutPaymentUseCase
import app.checkout.CheckoutScreenRepository
import app.checkout.CheckoutSummaryStateRepository
import app.checkout.CheckoutSummaryUseCase
import app.checkout.SetDeliveryOptionsUseCase
import app.checkout.repository.CheckoutDiscountRepository
import app.checkout.repository.CheckoutPriceRepository
import app.checkout.state.CheckoutStateHelper
import app.checkout.state.CheckoutStep
import app.checkout.update.applyUpdate
import app.di.modules2.CheckoutNavigator
import errors.AppErrorSessionExpired
import app.error.ErrorMapper
import app.logging.LogDispatcher
import app.logging.LogCategory
import app.market.selection.SelectedMarketRepositoryHolder
import payment.PaymentKind
import app.payment2.OfflinePaymentState
import app.payment2.PaymentDetailsUiState
import app.payment2.PaymentUiStateBase
import app.progress.MarketDetails
import app.progress.MarketServiceType
import app.tracking.CheckoutTrackingRepository
import app.ui.apperror.CartUiUtils
import app.ui.apperror.toSnackbarEntityDefault
import app.ui.snackbar.SnackbarState
import app.ui.snackbar.togglePinEntryVisibility
import app.ui.util.SharedComponents
import app.viewmodel.executeUseCase
import app.viewmodel.launch
import checkout2.CheckoutResponse
import checkout2.MinimalCheckoutResponse
import checkout2.NewOrderResponse
import checkout2.PaymentMethodCode
import club.lanvotro.ClubStateLoader

import com.valvotra.modivoapp.android.navigation.NavigationResult
import com.valvotra.modivoapp.component.appnavigator.CheckoutNavResult
import com.valvotra.modivoapp.feature.checkout.common.CheckoutSummaryScreenArgs
import com.valvotra.modivoapp.feature.checkout.common.ChooseDeliveryMethodNavResult
import com.valvotra.modivoapp.feature.checkout.common.ChoosePaymentMethodNavResult
import com.valvotra.modivoapp.feature.checkout.common.WebViewPaymentArgs
import com.valvotra.modivoapp.feature.checkout.summary.model.PaymentExtraData

import checkout.summary.CheckoutSummaryScreenState
import kotlin.jvm.internal.CheckoutTracking
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest

internal class CheckoutSummaryViewModel(
    private val args: CheckoutSummaryScreenArgs,
    private val moduleNavigator: CheckoutNavigator,
    private val setDeliveryMethodAndPointUseCase: SetDeliveryOptionsUseCase,
    private val setPaymentMethodUseCase: CheckoutPaymentUseCase,
    private val getCheckoutUseCase: CheckoutSummaryStateRepository,
    private val enableGiftCardUseCase: CheckoutScreenRepository,
    private val deleteDiscountCodeUseCase: CartSource,
    private val createOrderUseCase: CheckoutItemsRepository,
    private val googlePayAvailabilityProvider: CheckoutPriceRepository,
    private val googlePayService: CheckoutDiscountRepository,
    private val createKlarnaAddressUseCase: CheckoutConfigRepository,
    private val setKlarnaPaymentMethodUseCase: CheckoutSummaryUseCase,
    private val performanceService: CheckoutTrackingRepository,
    private val getCurrentJalreNoStateUseCase: ClubStateLoader,
    private val getSelectedMarketUseCase: SelectedMarketRepositoryHolder
) : ViewModel() {

    /**
     * Set only by the init collector, and only from non-null market emissions. Reading it before
     * the first such emission throws UninitializedPropertyAccessException, and navigateToGiftCards
     * reads it.
     */
    lateinit var marketDetails: MarketDetails

    /**
     * Built here from googlePayService so that Google Pay results can have their token extracted
     * when an order is created.
     */
    private val paymentMethodMapper: PaymentMethodMapper = PaymentMethodMapper(googlePayService)

    /**
     * Starts from the checkout and extra data passed in the screen args, with the merchant info
     * hidden.
     */
    internal val uiState: MutableStateFlow<CheckoutSummaryScreenState> = MutableStateFlow(
        CheckoutSummaryScreenState(
            showInfoAboutMerchant = false,
            checkoutResponse = args.checkoutResponse,
            paymentExtraData = args.paymentExtraData
        )
    )
    /**
     * Passed as isLoading to both executeUseCase calls, so it reflects whether a delivery update
     * or an order creation is running.
     */
    private val isProcessing: MutableStateFlow<Boolean> = MutableStateFlow(false)
    /**
     * Snackbar to show. Cleared when a delivery method is selected; set by handleError for errors
     * other than an expired session, and by a non-dismissible payment result that has a label.
     */
    private val errorMessage: MutableStateFlow<SnackbarState?> = MutableStateFlow(null)

    /**
     * Rollback snapshot: taken before the optimistic delivery update and refreshed by every
     * applied server update. handleError writes it back into uiState.
     */
    private var currentCheckout: CheckoutResponse = args.checkoutResponse
    /**
     * Never reassigned in this class, so handleError always restores the extra data that came from
     * the screen args.
     */
    private var paymentExtraData: PaymentExtraData? = args.paymentExtraData

    init {
        // Collects the selected market on the IO dispatcher. collectLatest drops the work for a
        // superseded emission, and the empty onError ignores any failure.
        launch(
            dispatcher = Dispatchers.IO,
            block = {
                getSelectedMarketUseCase.selectedMarket.collectLatest {
                    // A null market keeps the previous value, or leaves the property uninitialized
                    // if no market has arrived yet.
                    it?.let { marketDetails = it }
                }
            },
            onError = { }
        )
    }

    private suspend fun createOrder(
        checkout: CheckoutResponse,
        paymentToProcess: CartUiUtils
    ): NewOrderResponse {
        // Null when the mapper finds no usable token or does not map the result type; that null is
        // passed to createOrder as is.
        val paymentMethod = paymentMethodMapper.toPaymentMethod(paymentToProcess)
        // Checksum and selected code come from the checkout the caller passed in, which
        // handlePaymentResult reads from uiState when the job runs.
        val checksum = checkout.checksum
        val paymentMethodCode = checkout.selectedPaymentMethodCode
        ComposeScopeHelpers.ensureNotNull(paymentMethodCode)
        val order = createOrderUseCase.createOrder(checksum, paymentMethodCode, paymentMethod)
        // Tracking runs only after createOrder returns; if it throws, tracking is skipped and the
        // error reaches handleError through executeUseCase.
        CheckoutTracking.trackOrderCreated(checkout, order)
        return order
    }

    private suspend fun onDeliveryMethodChosen(result: ChooseDeliveryMethodNavResult) {
        // uiState already holds the optimistic copy written by selectDeliveryMethod, so the later
        // comparison is against that copy, not the pre-selection state.
        val previousCreosoteResponse = uiState.value.checkoutResponse
        val updated = setDeliveryMethodAndPointUseCase.setDeliveryOptions(
            deliveryMethodId = result.deliveryMethodId,
            storeId = result.storeId,
            deliveryType = result.paymentDeliveryType,
            deliveryMethodCode = result.methodCode,
            deliveryPointId = result.deliveryPointId
        )
        // A null result means the checkout was popped as invalid, so no tracking or step change
        // follows.
        applyCheckoutUpdate(updated)?.let {
            CheckoutTracking.trackDeliveryMethodSelected(result.storeId, it, args.checkoutResponse.allItemsEligible())
            // Payment selection is also tracked when hasChangedSelection reports a change between
            // the updated checkout and the earlier one.
            if (CheckoutResponses.hasChangedSelection(it, previousCreosoteResponse)) {
                CheckoutTracking.trackPaymentMethodSelected(it, args.checkoutResponse.isPaymentValid())
            }
            // DELIVERY does nothing in proceedToNextStep, so the user stays on the summary.
            proceedToNextStep(CheckoutStep.DELIVERY)
        }
    }

    private suspend fun onPaymentMethodChosen(result: ChoosePaymentMethodNavResult) {
        // No optimistic update or new snapshot is taken before this call, so on error handleError
        // restores the last value in currentCheckout.
        applyCheckoutUpdate(
            setPaymentMethodUseCase.network.setPaymentMethod(result.paymentMethodCode)
        )?.let {
            CheckoutTracking.trackPaymentMethodSelected(it, args.checkoutResponse.isPaymentValid())
            // With PAYMENT, the payment methods screen opens again only when the updated checkout
            // still has no selected payment code.
            proceedToNextStep(CheckoutStep.PAYMENT)
        }
    }

    private fun openWebViewPayment(
        paymentMethodCode: PaymentMethodCode,
        orderResponse: NewOrderResponse,
        currentCheckoutResponse: CheckoutResponse
    ) {
        // Without web-view data no payment page is opened. The order goes to finalize with
        // PaymentKind.FAILED, after a warning log that names the order number and method code.
        if (orderResponse.webviewPaymentAdditionalData != null) {
            moduleNavigator.openWebViewPayment(
                WebViewPaymentArgs(
                    checkoutResponse = currentCheckoutResponse,
                    createOrderResponse = orderResponse,
                    paymentMethodCode = paymentMethodCode
                )
            )
        } else {
            LogDispatcher.logWarning(
                "WebviewPaymentAdditionalData is missing for order: ${orderResponse.orderNumber.value}, ${paymentMethodCode.value}",
                null,
                LogCategory.ALL
            )
            moduleNavigator.openCheckoutFinalize(
                checkoutResponse = currentCheckoutResponse,
                newOrderResponse = orderResponse,
                paymentMethodCode = paymentMethodCode,
                paymentKind = PaymentKind.FAILED
            )
        }
    }

    fun selectDeliveryMethod(result: ChooseDeliveryMethodNavResult) {
        // Starts the delivery performance transaction before any state changes.
        performanceService.startTransaction(
            transactionType = CheckoutSummaryEvents.setDeliveryMethodEvent
        )

        errorMessage.value = null
        // The snapshot must be taken before the optimistic copy below; otherwise handleError would
        // restore the optimistic state instead of the previous one.
        currentCheckout = uiState.value.checkoutResponse

        // Optimistic update so the screen shows the choice at once; the server result later
        // replaces it through applyCheckoutUpdate.
        val updatedCheckout = CheckoutStateHelper.applyDeliveryMethod(uiState.value.checkoutResponse, result)
        uiState.value = uiState.value.copy(checkoutResponse = updatedCheckout)

        // Runs asynchronously. Errors go to handleError, and isProcessing tracks the loading
        // state.
        executeUseCase(
            action = { onDeliveryMethodChosen(result) },
            errorHandler = ::handleError,
            isLoading = isProcessing
        )
    }

    private fun handleError(it: Throwable) {
        // Rolls uiState back to the last snapshot before deciding how to report the error.
        uiState.value = uiState.value.copy(
            checkoutResponse = currentCheckout,
            paymentExtraData = paymentExtraData
        )

        when (val appError = ErrorMapper.toAppError(it)) {
            is AppErrorSessionExpired -> {
                // An expired session opens login or registration instead of showing a snackbar.
                moduleNavigator.openLoginOrRegister(appError)
            }

            else -> {
                errorMessage.value = appError.toSnackbarEntityDefault()
            }
        }
    }

    fun resetState() {
        // Clears only the dialog; the rest of the state is kept.
        uiState.value = uiState.value.copy(dialogState = null)
    }

    private fun proceedToNextStep(step: CheckoutStep) {
        when (step) {
            CheckoutStep.DELIVERY -> {
                // Don't move on from delivery step
            }

            CheckoutStep.PAYMENT -> {
                // Example: after a payment update whose checkout has selectedPaymentMethodCode
                // null, navigateToGiftCards opens the payment methods screen again.
                if (uiState.value.checkoutResponse.selectedPaymentMethodCode == null) {
                    navigateToGiftCards()
                }
            }
        }
    }

    /**
     * Opens the payment methods screen with the current checkout and extra data. The club redirect
     * value comes from resolveClubState, using whether the market has the gift cards service
     * enabled.
     */
    fun navigateToGiftCards() {
        val state = uiState.value
        moduleNavigator.openPaymentMethods(
            checkoutResponse = state.checkoutResponse,
            paymentExtraData = state.paymentExtraData,
            redirectAfterClubClaim = CheckoutStateHelper.resolveClubState(
                checkout = state.checkoutResponse,
                isGiftCardAvailable = marketDetails.isServiceEnabled(MarketServiceType.GIFT_CARDS)
            )
        )
    }

    private fun handlePaymentResult(paymentResult: SharedComponents, paymentResultError: CartUiUtils) {
        // Clears the pending payment in uiState before branching, whatever the result type.
        uiState.value = uiState.value.copy(paymentToProcess = null)

        // Branches are checked in order, so a PaymentDetailsUiState never reaches the
        // PaymentUiStateBase branch; any other type does nothing.
        when (paymentResult) {
            is PaymentDetailsUiState -> {
                val orderNumber = paymentResult.paymentMethodCode
                val order = paymentResult.newOrderResponse
                // An offline payment is passed to finalize as SUCCESS; any other details state
                // leaves the outcome UNKNOWN.
                val paymentStatus = if (paymentResult is OfflinePaymentState) PaymentKind.SUCCESS else PaymentKind.UNKNOWN
                val currentCheckout = paymentResult.checkoutResponse

                moduleNavigator.openCheckoutFinalize(
                    checkoutResponse = currentCheckout,
                    newOrderResponse = order,
                    paymentMethodCode = orderNumber,
                    paymentKind = paymentStatus
                )
            }

            is PaymentUiStateBase -> {
                // A dismissible result leads to creating the order and opening its web-view
                // payment; otherwise only its label, if any, is shown.
                if (paymentResultError.isDismissible()) {
                    performanceService.startTransaction(transactionType = CheckoutSummaryEvents.createOrderEvent)
                    executeUseCase(
                        action = {
                            val checkout = uiState.value.checkoutResponse
                            val order = createOrder(checkout, paymentResultError)
                            openWebViewPayment(paymentResult.paymentMethodCode, order, checkout)
                        },
                        errorHandler = ::handleError,
                        isLoading = isProcessing
                    )
                } else {
                    // No label means no message is shown.
                    paymentResultError.label?.let {
                        errorMessage.value = it.togglePinEntryVisibility()
                    }
                }
            }
        }
    }

    /**
     * Merges a partial server response into the current checkout, stores the result in uiState and
     * currentCheckout, and returns it. It returns null instead after popping back with
     * InvalidCheckout when hasAvailableOptions() is true.
     */
    private fun applyCheckoutUpdate(updated: MinimalCheckoutResponse): CheckoutResponse? =
        uiState.value.checkoutResponse.applyUpdate(updated).also { updatedCheckout ->
            uiState.value = uiState.value.copy(checkoutResponse = updatedCheckout)
            currentCheckout = updatedCheckout
            // An invalid checkout is returned to the caller screen and ends the flow here
            if (uiState.value.checkoutResponse.hasAvailableOptions()) {
                // Pops the summary and hands the checkout to the previous screen as
                // InvalidCheckout; the null return stops callers' tracking and step changes.
                moduleNavigator.appNavigator.popBackStackWithResult(
                    NavigationResult(CheckoutNavResult.InvalidCheckout(uiState.value.checkoutResponse))
                )
                // A non-local return from the inline also lambda makes the whole function return
                // null.
                return null
            }
        }
}
