/*
 * Drives the checkout screen: onIntent turns each CheckoutIntent into navigation, a state copy, or
 * a coroutine that calls a delivery, payment or gift-card use case. Delivery selection, payment
 * selection and the gift-card toggle share one optimistic pattern. Each saves the response and
 * extra data into fields, applies the change locally, then either merges the server reply or rolls
 * back in its error branch. Each use-case reply passes through updateCheckoutResponse, which may
 * pop the screen with an InvalidCheckout result instead of continuing. Init must run first,
 * because marketDetails gates navigation to payment methods and the gift-card editor.
 */
package app.checkout.flow

import app.dispatch6.AddGiftCardScreen
import errors.AppErrorSessionExpired
import app.coroutine.BaseViewModel
import checkout2.CheckoutResponse
import checkout2.MinimalCheckoutResponse
import checkoutstate.CheckoutStep
import checkoutstate.applyDeliveryMethod
import checkoutstate.applyPaymentMethod
import checkoutstate.resolveClubState
import checkoutstate.setGiftCardEnabled
import club.lanvotro.ClubStateLoader
import com.valvotra.modivoapp.android.navigation.NavigationResult
import com.valvotra.modivoapp.component.appnavigator.CheckoutNavResult
import com.valvotra.modivoapp.component.appnavigator.CheckoutScreenArgs
import com.valvotra.modivoapp.feature.checkout.common.CheckoutSummaryScreenArgs
import com.valvotra.modivoapp.feature.checkout.common.ChooseDeliveryMethodNavResult
import com.valvotra.modivoapp.feature.checkout.common.ChoosePaymentMethodNavResult
import com.valvotra.modivoapp.feature.checkout.summary.model.PaymentExtraData
import coroutine.launchOn
import coroutine.launchWithState
import app.cartdialog.MerchantDialogTitleProvider
import errors.mapError
import googlepay.CheckoutPriceRepository
import io.sentry.config.a_2
import kotlin.jvm.internal.q_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import app.progress.MarketDetails
import app.progress.MarketServiceType
import merge.mergePreserveMarketAndLocale
import messages.createGiftCardSuccessMessage
import app.di.modules2.CheckoutNavigator
import performance.CheckoutTrackingRepository
import app.market.selection.SelectedMarketRepositoryHolder
import selection.hasChangedSelection
import snackbar.toSnackbarEntityDefault
import app.screens2.CheckoutSummaryScreen
import uievent.SnackbarState
import app.checkout.CheckoutPaymentUseCase
import app.checkout.CheckoutScreenRepository
import app.checkout.SetDeliveryOptionsUseCase
import viewstate.CheckoutState

class CheckoutViewModel(
    private val args: CheckoutScreenArgs,
    private val moduleNavigator: CheckoutNavigator,
    private val setDeliveryMethodAndPointUseCase: SetDeliveryOptionsUseCase,
    private val setPaymentMethodUseCase: CheckoutPaymentUseCase,
    internal val enableGiftCardUseCase: CheckoutScreenRepository,
    private val googlePayAvailabilityProvider: CheckoutPriceRepository,
    internal val getSelectedMarketUseCase: SelectedMarketRepositoryHolder,
    internal val performanceService: CheckoutTrackingRepository,
    internal val getCurrentJalreNoStateUseCase: ClubStateLoader,
) : BaseViewModel() {
    /**
     * Built lazily on the first read of state, so the gift-card market and the
     * googlePayAvailability value are queried then, not at construction. The initial response
     * comes from the screen args, with no delivery method set.
     */
    private val viewState: Lazy<MutableStateFlow<CheckoutState>> = lazy {
        MutableStateFlow(
            CheckoutState(
                checkoutResponse = args.checkoutResponse,
                deliveryMethod = null,
                giftCardMarket = getSelectedMarketUseCase.currentMarketForGiftCards(),
                googlePayAvailability = googlePayAvailabilityProvider(),
            ),
        )
    }

    /**
     * Busy flag handed to all three launchWithState calls in this class.
     */
    private val loading = MutableStateFlow(false)

    /**
     * Snackbar for the user, where null means none. It is cleared by DismissError and at the start
     * of each delivery or payment selection, and it also carries the gift-card success message,
     * not only errors.
     */
    internal val errorEvent = MutableStateFlow<SnackbarState?>(null)

    // Snapshot restored when a delivery or payment update fails.
    private var paymentExtraData: PaymentExtraData? = null

    /**
     * Response saved before a change for rollback, seeded from args so handleError always has a
     * value. All three optimistic flows overwrite this and paymentExtraData, so the most recently
     * started flow owns the saved copy.
     */
    private var lastCheckoutResponse: CheckoutResponse = args.checkoutResponse

    /**
     * Set only by Init, on the IO dispatcher. navigateToSummary and OpenEditGiftCardForm do nothing
     * until it is set.
     */
    lateinit var marketDetails: MarketDetails

    /**
     * Every read returns the same lazily created flow. Writes in this class replace the whole
     * CheckoutState through copy.
     */
    val state: MutableStateFlow<CheckoutState>
        get() = viewState.value

    private suspend fun setDeliveryMethod(nav: ChooseDeliveryMethodNavResult) {
        performanceService.startTransaction(setDeliveryMethodEvent)
        // Read after onDeliveryMethodSelected has applied applyDeliveryMethod locally, so
        // hasChangedSelection compares the merged server reply with that local edit, not with the
        // response from before the selection.
        val oldResponse = state.value.checkoutResponse
        val newResponse = setDeliveryMethodAndPointUseCase.setDeliveryOptions(
            deliveryMethodId = nav.deliveryMethodId,
            storeId = nav.storeId,
            paymentDeliveryType = nav.paymentDeliveryType,
            methodCode = nav.methodCode,
            deliveryPointId = nav.deliveryPointId,
        )
        // A null here means the merge popped the screen with InvalidCheckout. Returning also skips
        // every step below, including finishTransaction.
        val response = updateCheckoutResponse(newResponse) ?: return

        performanceService.finishTransaction(setDeliveryMethodEvent)

        val storeId = nav.storeId
        // Uses the screen's initial response from args, not the merged one, both for this flag and
        // for isPaymentValid below.
        val oneStep = args.checkoutResponse.allItemsEligible()
        q_2.Y(storeId, response, oneStep)

        if (response.hasChangedSelection(oldResponse)) {
            q_2.U(response, args.checkoutResponse.isPaymentValid())
        }
        // Routes to the next step using the state that was just merged.
        onStepCompleted(CheckoutStep.DELIVERY)
    }

    private suspend fun setPaymentMethod(nav: ChoosePaymentMethodNavResult) {
        performanceService.startTransaction(setPaymentMethodEvent)
        val newResponse =
            setPaymentMethodUseCase.setPaymentMethod(paymentMethodCode = nav.paymentMethodCode)
        // Finished right after the use-case call and before merging, unlike the delivery flow.
        performanceService.finishTransaction(setPaymentMethodEvent)

        val response = updateCheckoutResponse(newResponse) ?: return
        q_2.U(response, args.checkoutResponse.isPaymentValid())
        onStepCompleted(CheckoutStep.PAYMENT)
    }

    /**
     * Single entry point for screen intents. Selections, the gift-card toggle and Init do their
     * work in coroutines, while navigation and dialog branches act immediately.
     */
    fun onIntent(intent: CheckoutIntent) {
        when (intent) {
            is ChoosePaymentMethod -> onPaymentMethodSelected(intent.result)
            is ChooseDeliveryMethod -> onDeliveryMethodSelected(intent.result)
            DismissError -> errorEvent.value = null
            is OpenDeliveryMethods -> {
                // Delivery methods and payment type come from current state, while the cart comes
                // from the intent.
                val checkoutResponse = state.value.checkoutResponse
                moduleNavigator.openDeliveryMethods(
                    cart = intent.cart,
                    deliveryMethods = checkoutResponse.deliveryMethods,
                    paymentType = checkoutResponse.selectedPaymentDeliveryType,
                )
            }
            ContinueToSummary -> {
                val checkoutResponse = state.value.checkoutResponse
                val paymentExtraData = state.value.paymentExtraData
                q_2.T(checkoutResponse)

                // Checked in order: ineligible items reopen delivery methods for the first
                // available cart; otherwise an invalid payment opens payment methods through
                // navigateToSummary; only when both checks pass does the summary screen open. For
                // example, eligible items with an invalid payment go to payment methods.
                when {
                    !checkoutResponse.allItemsEligible() -> openDeliveryMethods()
                    !checkoutResponse.isPaymentValid() -> navigateToSummary(
                        checkoutResponse,
                        paymentExtraData,
                    )

                    else -> moduleNavigator.navigateTo(
                        CheckoutSummaryScreen.newInstance(
                            CheckoutSummaryScreenArgs(checkoutResponse, paymentExtraData),
                        ),
                    )
                }
            }

            GoBack -> moduleNavigator.navigateBack()
            // Sets the dialog field. ClearGiftCard below only removes the dialog and leaves the
            // response untouched.
            OpenGiftCardDialog -> state.value = state.value.copy(dialog = MerchantDialogTitleProvider())
            ClearGiftCard -> state.value = state.value.copy(dialog = null)
            // The empty error handler drops failures, so marketDetails then stays unset and the
            // gated navigation keeps doing nothing.
            Init -> launchOn(
                Dispatchers.IO,
                block = { marketDetails = getSelectedMarketUseCase() },
                error = { },
            )
            OpenCheckoutHome -> moduleNavigator.navigateTo(AddGiftCardScreen())
            // Reopens payment methods with the current response and extra data, subject to the
            // same marketDetails gate.
            RetryCheckout -> {
                navigateToSummary(
                    checkoutResponse = state.value.checkoutResponse,
                    paymentExtraData = state.value.paymentExtraData,
                )
            }

            is OnAnotherDeliveryPointSelected -> {
                val deliveryChoice = intent.result
                // The returned choice is applied as a full delivery selection, with the optimistic
                // update and rollback, only when this check against the current response passes.
                if (a_2.H(state.value.checkoutResponse, deliveryChoice)) {
                    onDeliveryMethodSelected(ChooseDeliveryMethodNavResult(deliveryChoice))
                }
            }

            is ReloadCheckout -> {
                val results = intent.args
                // Replaces the response and extra data wholesale, without the merge used for
                // use-case replies, then applies the same hasAvailableOptions pop rule as
                // updateCheckoutResponse.
                state.value = state.value.copy(
                    checkoutResponse = results.checkoutResponse,
                    paymentExtraData = results.paymentExtraData,
                )
                if (results.checkoutResponse.hasAvailableOptions()) {
                    val navResult = CheckoutNavResult.InvalidCheckout(results.checkoutResponse)
                    moduleNavigator.popWithResult(NavigationResult(navResult))
                }
            }

            is OpenEditGiftCardForm -> {
                if (!::marketDetails.isInitialized) return
                moduleNavigator.openEditGiftCardValue(
                    intent.card,
                    state.value.checkoutResponse.priceInfo,
                    marketDetails,
                )
            }

            is EnableGiftCardChanged -> {
                // Optimistic toggle. The error branch flips the card back to !enabled and then
                // restores the copy saved here.
                lastCheckoutResponse = state.value.checkoutResponse
                paymentExtraData = state.value.paymentExtraData
                state.value = state.value.copy(
                    checkoutResponse = state.value.checkoutResponse.setGiftCardEnabled(
                        intent.card.cardNumber,
                        intent.enabled,
                    ),
                )

                // On success the reply is merged, which may pop the screen. On failure handleError
                // sends session-expired errors to login and others to the snackbar.
                launchWithState(
                    block = {
                        val response = enableGiftCardUseCase.enableGiftCard(
                            intent.card.cardNumber,
                            intent.enabled,
                        )
                        updateCheckoutResponse(response)
                    },
                    error = { exception ->
                        state.value = state.value.copy(
                            checkoutResponse = state.value.checkoutResponse.setGiftCardEnabled(
                                intent.card.cardNumber,
                                !intent.enabled,
                            ),
                        )

                        handleError(exception)
                    },
                    loading = loading,
                )
            }

            is OnGiftCardAdded -> {
                // The null result is ignored, so the success message is set even when the merge
                // popped the screen.
                updateCheckoutResponse(intent.result.response)
                val message = createGiftCardSuccessMessage()
                errorEvent.value = message
            }

            is OnGiftCardValueEdited -> {
                // Only merges the reply; unlike adding a card, no message is shown.
                updateCheckoutResponse(intent.result.response)
            }

            is OnSelectAnotherDeliveryPoint -> {
                // Passes the intent's cart together with the delivery methods from current state
                // and the navigator.
                a_2.G(
                    intent.cart,
                    state.value.checkoutResponse.deliveryMethods,
                    moduleNavigator,
                )
            }
        }
    }

    /**
     * Payment flow: clear any error, save the response and extra data, apply the method and its
     * extra data locally, then confirm on the server in a coroutine.
     */
    internal fun onPaymentMethodSelected(result: ChoosePaymentMethodNavResult) {
        errorEvent.value = null

        lastCheckoutResponse = state.value.checkoutResponse
        paymentExtraData = state.value.paymentExtraData

        state.value = state.value.copy(
            checkoutResponse = state.value.checkoutResponse.applyPaymentMethod(result),
            paymentExtraData = result.paymentExtraData,
        )

        // The error branch restores both saved fields, then a session-expired error opens login
        // and any other error becomes a snackbar. These are the same steps as handleError.
        launchWithState(
            block = { setPaymentMethod(result) },
            loading = loading,
            error = { throwable ->
                state.value = state.value.copy(
                    checkoutResponse = lastCheckoutResponse,
                    paymentExtraData = paymentExtraData,
                )
                val apiError = mapError(throwable)
                if (apiError is AppErrorSessionExpired) {
                    moduleNavigator.openLoginOrRegister(apiError)
                } else {
                    val snackbar =
                        toSnackbarEntityDefault(apiError)
                    errorEvent.value = snackbar
                }
            },
        )
    }

    internal fun onDeliveryMethodSelected(result: ChooseDeliveryMethodNavResult) {
        // Both fields are saved here so the error branch can restore them together.
        errorEvent.value = null
        lastCheckoutResponse = state.value.checkoutResponse
        paymentExtraData = state.value.paymentExtraData
        // Unlike the payment flow, extra data is not changed locally, yet it is still restored on
        // failure.
        state.value = state.value.copy(
            checkoutResponse = state.value.checkoutResponse.applyDeliveryMethod(result),
        )

        launchWithState(
            block = { setDeliveryMethod(result) },
            loading = loading,
            error = { throwable ->
                state.value = state.value.copy(
                    checkoutResponse = lastCheckoutResponse,
                    paymentExtraData = paymentExtraData,
                )
                val apiError = mapError(throwable)
                if (apiError is AppErrorSessionExpired) {
                    moduleNavigator.openLoginOrRegister(apiError)
                } else {
                    val snackbar = toSnackbarEntityDefault(apiError)
                    errorEvent.value = snackbar
                }
            },
        )
    }

    /**
     * Opens delivery methods for the first available cart, and does nothing when
     * firstAvailableItem returns null.
     */
    private fun openDeliveryMethods() {
        this.state.value.checkoutResponse.run {
            firstAvailableItem()?.let { cart ->
                moduleNavigator.openDeliveryMethods(
                    cart = cart,
                    deliveryMethods = deliveryMethods,
                    paymentType = selectedPaymentDeliveryType,
                )
            }
        }
    }

    /**
     * Only delivery completion routes onward: ineligible items reopen delivery methods, otherwise
     * an invalid payment opens payment methods, otherwise the screen stays. Payment completion
     * changes nothing.
     */
    private fun onStepCompleted(step: CheckoutStep) {
        when (step) {
            CheckoutStep.DELIVERY -> {
                val checkoutResponse = state.value.checkoutResponse
                if (!checkoutResponse.allItemsEligible()) {
                    openDeliveryMethods()
                } else if (!checkoutResponse.isPaymentValid()) {
                    navigateToSummary(
                        checkoutResponse,
                        state.value.paymentExtraData,
                    )
                }
            }

            CheckoutStep.PAYMENT -> Unit
        }
    }

    private fun navigateToSummary(
        checkoutResponse: CheckoutResponse,
        paymentExtraData: PaymentExtraData?,
    ) {
        // Does nothing until Init has set marketDetails.
        if (!::marketDetails.isInitialized) return
        // The club state is resolved using whether the current market enables the gift-card
        // service.
        val currentClubState =
            checkoutResponse.resolveClubState(marketDetails.isServiceEnabled(MarketServiceType.GIFT_CARDS))
        moduleNavigator.openPaymentMethods(
            checkoutResponse = checkoutResponse,
            paymentExtraData = paymentExtraData,
            clubState = currentClubState,
        )
    }

    /**
     * Rollback used by the gift-card toggle. It puts back both saved fields, overwriting the
     * toggle's local flip, then sends session-expired errors to login and all others to the
     * snackbar.
     */
    internal fun handleError(throwable: Throwable) {
        state.value = state.value.copy(
            checkoutResponse = lastCheckoutResponse,
            paymentExtraData = paymentExtraData,
        )
        val apiError = mapError(throwable)
        if (apiError is AppErrorSessionExpired) {
            moduleNavigator.openLoginOrRegister(apiError)
        } else {
            val snackbar = toSnackbarEntityDefault(apiError)
            errorEvent.value = snackbar
        }
    }

    /**
     * Merges a use-case reply into the current response through mergePreserveMarketAndLocale and
     * stores the result. Returns the merged response, or null after popping the screen.
     */
    internal fun updateCheckoutResponse(newResponse: MinimalCheckoutResponse): CheckoutResponse? {
        val oldState = state.value
        val updatedResponse =
            oldState.checkoutResponse.mergePreserveMarketAndLocale(newResponse = newResponse)
        // State is written before the check, so it holds the merged response even when the screen
        // is popped.
        state.value = state.value.copy(checkoutResponse = updatedResponse)
        // When hasAvailableOptions is true, the screen pops with InvalidCheckout carrying the
        // merged response, and the null return tells callers to stop.
        if (updatedResponse.hasAvailableOptions()) {
            val result = CheckoutNavResult.InvalidCheckout(updatedResponse)
            moduleNavigator.popWithResult(NavigationResult(result))
            return null
        }

        return updatedResponse
    }
}
