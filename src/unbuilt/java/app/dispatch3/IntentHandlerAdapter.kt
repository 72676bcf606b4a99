/*
 * Routes single-argument callbacks from many screens and UI nodes through one function object.
 * Each constructor binds a receiver and fixes an adapterId, and invoke switches on that id,
 * casting the argument and the receiver to the types that branch expects. Most ids pass an intent
 * or a Throwable straight to a view model method. The account, delivery methods, checkout
 * finalize, gift card value and checkout summary branches instead hold their whole intent handling
 * inline: they read and replace the view model's state, launch jobs with loading and error
 * handlers, and call navigators. Every branch casts without checking, so the id set at
 * construction must match both the receiver and the argument callers pass; otherwise invoke throws
 * ClassCastException.
 */
package app.dispatch3

import accountmain.AccountIntent
import accountmain.LogoutJob
import accountmain.RefreshAccountJob
import accountmenu.AccountMenuSectionType
import accountmenurules.isMyDiscountsItem
import accountnavigation.DefaultDestinationCallback
import accountnotifications.AccountNotificationIntent
import account.notifications.AccountNotificationPreferencesViewModel
import app.adddiscount.AddDiscountIntent
import app.adddiscount.AddDiscountViewModel
import addresseslist.AddressesListScreen
import app.addressform.AddressFormViewModel
import addressform.ErrorHandlerAdapter
import app.checkout.state.AddressType
import analytics.event.CheckoutOrderAndPayEvent
import analytics.GenericAccountLogoutEvent
import analytics.event.GenericAccountReportProblemEvent
import analytics.event.GenericPayAgainEvent
import analytics.event.GenericRateAppClickEvent
import analytics.event.GenericRateAppCommentsClickEvent
import android.content.ActivityNotFoundException
import androidx.lifecycle.viewModelScope
import apperrorscreen.AppErrorIntent
import apperror.AppErrorViewModel
import brands.BrandsIntent
import app.actions2.BrandsViewModel
import brands.CallbackAdapter
import callbacks.CallbackRegistryOwner
import app.cart3.CartViewModel
import cartintent.CartIntent
import categoriesfilter.CategoriesFilterIntent
import app.categoriesfilter.CategoriesFilterViewModel
import checkoutfinalize.CheckoutFinalizeIntent
import app.checkout2.CheckoutFinalizeViewModel
import checkoutfinalize.HandlePaymentResultJob
import checkoutfinalize.ObservePaymentStatusJob
import checkoutmodel.ExternalPaymentMethod
import checkoutmodel.KlarnaPaymentMethod
import checkout2.NewOrderResponse
import checkout2.OfflinePaymentMethod
import checkout2.PayUProvider
import checkout2.PaymentMethodCode
import app.payment2.BlikPaymentResult
import app.payment2.BlikPaymentState
import app.payment2.CardPaymentState
import checkoutrules.AddressesListSource
import checkoutrules.CheckoutRules
import checkoutsummary.ActivateGoldJob
import checkoutsummary.AddGiftCardJob
import checkoutsummary.CheckoutSummaryErrorHandler
import checkoutsummary.CheckoutSummaryIntent
import checkoutsummary.CheckoutSummaryTrace
import checkout.action.CheckoutSummaryViewModel
import checkoutsummary.ExternalPaymentJob
import checkoutsummary.GooglePayPaymentJob
import checkoutsummary.KlarnaPaymentJob
import checkoutsummary.OfflinePaymentJob
import checkoutsummary.SelectPaymentMethodJob
import checkoutsummary.ToggleGiftCardJob
import checkoutsummary.TransferPaymentJob
import checkout.summary.BlikDialogState
import app.colorfilter.ColorFilterEvent
import app.colorfilter.ColorFilterViewModel
import com.valvotra.modivoapp.android.navigation.NavigationResult
import com.valvotra.modivoapp.component.appnavigator.CheckoutNavResult
import com.valvotra.modivoapp.component.appnavigator.LoginOrRegisterChooserArgs
import com.valvotra.modivoapp.component.loginhandler.PostLoginDestination
import com.valvotra.modivoapp.feature.account.main.AccountViewModel
import com.valvotra.modivoapp.feature.checkout.common.WelreVoListScreenArgs
import com.valvotra.modivoapp.feature.checkout.common.ChooseDeliveryMethodNavResult
import com.valvotra.modivoapp.feature.checkout.common.WebViewPaymentArgs
import com.valvotra.modivoapp.feature.checkout.summary.model.CardPaymentResult
import com.valvotra.modivoapp.feature.checkout.summary.model.PaymentExtraData
import com.valvotra.thesign.resources.Label
import bravolor.BravoLorIntent
import bravolor.BravoLorViewModel
import coupons.CouponsScreenEntry
import deliverymethods.DeliveryMethodsIntent
import app.checkout.delivery.DeliveryMethodsViewModel
import deliverymethodsstate.DescriptionDialogState
import errormapping.AppErrorMapper
import errors.AppError
import errors.UnauthorizedError
import errorui.toErrorState
import eventids.EventIds
import app.favourites2.FavouritesViewModel
import favouritesintent.FavouritesIntent
import focusable.EmitInteractionJob
import focusable.FocusableInteractionNode
import geometry.PackedOffset
import giftcarderrors.GiftCardErrorHandler
import giftcardvalue.EditGiftCardValueIntent
import app.visibility.EditGiftCardValueViewModel
import app.visibility.GiftCardAmountFormatter
import app.compose.GiftCardViewEntity
import giftcardvalue.SubmitGiftCardValueJob
import infodialog.InfoDialog
import java.math.BigDecimal
import kotlin.jvm.internal.FunctionReference
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import labels.LabelFormatter
import logging.Logger
import app.logging.LogCategory
import messages.MessageType
import messages.SnackbarConfig
import nodes.currentValueOf
import paymentinfo.PaymentInfoScreen
import paymentstatus.PaymentStatus
import paymentui.Snackbars
import app.phone2.PhoneNumberViewModel
import phonenumberintent.PhoneNumberIntent
import app.club.join.PhoneVerificationViewModel
import pickuppoints.PickupPointsIntent
import app.pickup.support.PickupPointsViewModel
import pl.jaltavik.eobuwieapp.R
import app.productoffers2.ProductOffersViewModel
import productoffersintent.ProductOffersIntent
import promotions.PromotionsIntent
import promotions.PromotionsViewModel
import relocation.LocalBringIntoViewParent
import snackbar.SnackbarAction
import snackbar.SnackbarState
import snackbar.mapThrowableToSnackbarState
import splash.LoadSplashDataJob
import splash.SplashIntent
import splash.SplashViewModel
import app.availability.ProductInFenteRoViewModel
import tracking.Analytics
import viewmodelext.launchSafe
import viewmodelext.launchWithLoading

/**
 * Bound function reference shared by many screens; [adapterId] selects the receiver and the handling applied to the argument.
 */
class IntentHandlerAdapter(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val adapterId: Int,
) : FunctionReference(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {

    /**
     * Binds an AccountViewModel with id 20, so invoke runs the inline account intent handling for
     * this receiver.
     */
    constructor(receiver: AccountViewModel) : this(
        1,
        receiver,
        AccountViewModel::class.java,
        "call",
        "call(Lcom/valvotra/modivoapp/feature/account/main/AccountIntent;)V",
        0,
        20,
    )

    /**
     * Accepts any receiver but records SplashViewModel as the owner and fixes id 9. Branch 9 casts
     * the receiver to SplashViewModel, so a receiver of any other type fails at invoke time rather
     * than here. The splash retry branch (id 7) builds its error handler through this constructor.
     */
    constructor(receiver: Any?) : this(
        1,
        receiver,
        SplashViewModel::class.java,
        "handleSplashError",
        "handleSplashError(Ljava/lang/Throwable;)V",
        0,
        9,
    )

    /**
     * Binds id 6. That branch maps a load failure to an app error and writes it into the view
     * model's state together with clearing the loading flag.
     */
    constructor(receiver: ProductInFenteRoViewModel) : this(
        1,
        receiver,
        ProductInFenteRoViewModel::class.java,
        "handleLoadAvailabilityFailure",
        "handleLoadAvailabilityFailure(Ljava/lang/Throwable;)V",
        0,
        6,
    )

    /**
     * Binds id 11, which forwards each PhoneNumberIntent to the view model's call method
     * unchanged.
     */
    constructor(receiver: PhoneNumberViewModel) : this(
        1,
        receiver,
        PhoneNumberViewModel::class.java,
        "call",
        "call(Lcom/valvotra/modivoapp/feature/jalreNo/phoneNumber/data/PhoneNumberIntent;)V",
        0,
        11,
    )

    /**
     * Binds id 4. That branch handles delivery method intents inline instead of forwarding them,
     * using the view model's args, state and navigator.
     */
    constructor(receiver: DeliveryMethodsViewModel) : this(
        1,
        receiver,
        DeliveryMethodsViewModel::class.java,
        "call",
        "call\$feature_checkout_release(Lcom/valvotra/modivoapp/feature/checkout/deliveryMethods/viewmodel/DeliveryMethodsIntent;)V",
        0,
        4,
    )

    /**
     * The only constructor where the caller picks the id. The chosen id must lead to a branch that
     * casts the receiver to PhoneVerificationViewModel; in the switch below those are 16 and 17,
     * and both pass the Throwable to handleGenericError.
     */
    constructor(receiver: PhoneVerificationViewModel, adapterId: Int) : this(
        1,
        receiver,
        PhoneVerificationViewModel::class.java,
        "handleGenericError",
        "handleGenericError(Ljava/lang/Throwable;)V",
        0,
        adapterId,
    )

    /**
     * Binds id 18. That branch validates gift card amount input, checks a submitted amount against
     * the available funds and the order value, and launches the submit job.
     */
    constructor(receiver: EditGiftCardValueViewModel) : this(
        1,
        receiver,
        EditGiftCardValueViewModel::class.java,
        "call",
        "call(Lcom/valvotra/modivoapp/feature/checkout/editGiftCardValue/EditGiftCardValueIntent;)V",
        0,
        18,
    )

    /**
     * Binds id 5, which forwards PickupPointsIntent values to the view model's call method.
     */
    constructor(receiver: PickupPointsViewModel) : this(
        1,
        receiver,
        PickupPointsViewModel::class.java,
        "call",
        "call\$feature_checkout_release(Lcom/valvotra/modivoapp/feature/checkout/pickupPoints/viewmodel/PickupPointsIntent;)V",
        0,
        5,
    )

    /**
     * Binds id 25, which forwards notification preference intents to the view model's call method.
     */
    constructor(receiver: AccountNotificationPreferencesViewModel) : this(
        1,
        receiver,
        AccountNotificationPreferencesViewModel::class.java,
        "call",
        "call(Lcom/valvotra/modivoapp/feature/account/notifications/AccountNotificationIntent;)V",
        0,
        25,
    )

    /**
     * Binds id 10, which forwards CartIntent values to call. Ids 26 and 27 also cast the receiver
     * to CartViewModel, but they take an AppError and call handleError.
     */
    constructor(receiver: CartViewModel) : this(
        1,
        receiver,
        CartViewModel::class.java,
        "call",
        "call(Lcom/valvotra/modivoapp/feature/cart/cart/CartIntent;)V",
        0,
        10,
    )

    /**
     * Binds id 21. That branch handles checkout finalize intents inline: payment status
     * observation and retries, app rating, repayment and navigation away from the screen.
     */
    constructor(receiver: CheckoutFinalizeViewModel) : this(
        1,
        receiver,
        CheckoutFinalizeViewModel::class.java,
        "call",
        "call\$feature_checkout_release(Lcom/valvotra/modivoapp/feature/checkout/finalize/viewmodel/CheckoutFinalizeIntent;)V",
        0,
        21,
    )

    /**
     * Binds id 19, which forwards FavouritesIntent values to the view model's call method.
     */
    constructor(receiver: FavouritesViewModel) : this(
        1,
        receiver,
        FavouritesViewModel::class.java,
        "call",
        "call(Lcom/valvotra/modivoapp/feature/favourites/FavouritesIntent;)V",
        0,
        19,
    )

    /**
     * Binds id 28, which invoke passes on to handleCheckoutSummaryIntent.
     */
    constructor(receiver: CheckoutSummaryViewModel) : this(
        1,
        receiver,
        CheckoutSummaryViewModel::class.java,
        "call",
        "call\$feature_checkout_release(Lcom/valvotra/modivoapp/feature/checkout/summary/viewmodel/CheckoutSummaryIntent;)V",
        0,
        28,
    )

    /**
     * Handles every CheckoutSummaryIntent for the bound CheckoutSummaryViewModel. It reads the
     * view model's tracer, snackbar, loading, navigator and state holders once. Each branch then
     * either replaces state through copy, launches a job paired with a
     * CheckoutSummaryErrorHandler, or navigates. Every path that completes returns Unit, including
     * the early return after a valid BLIK payment starts.
     */
    private fun handleCheckoutSummaryIntent(p0: Any?): Any? {
        val intent = p0 as CheckoutSummaryIntent
        val viewModel = receiver as CheckoutSummaryViewModel
        val performanceTracer = viewModel.performanceTracer
        val snackbar = viewModel.snackbar
        val loading = viewModel.loading
        val navigator = viewModel.navigator
        val state = viewModel.state
        when (intent) {
            // Writing null to the snackbar holder removes any message on screen. The gold
            // activation and payment method change branches do the same reset before they start
            // their jobs.
            CheckoutSummaryIntent.OnSnackbarDismissed -> snackbar.value = null

            CheckoutSummaryIntent.OnDialogDismissed -> viewModel.dismissDialog()

            // Opens the address list in checkout mode for the billing address. It passes the
            // customer's saved addresses and the current billing address id, or null when the
            // checkout has no billing address.
            CheckoutSummaryIntent.OnChangeBillingAddressClick -> {
                val addressType = AddressType.BILLING
                val addresses = state.value.checkout.customer.addresses
                val selectedAddressId = state.value.checkout.billingAddress()?.addressId
                val args = WelreVoListScreenArgs(AddressesListSource.CHECKOUT, addressType, addresses, selectedAddressId)
                val screen = AddressesListScreen()
                screen.args = args
                navigator.navigate(screen)
            }

            // Same flow as the billing branch. Only the address type (SHIPPING) and the
            // preselected id (taken from the shipping address) differ.
            CheckoutSummaryIntent.OnChangeShippingAddressClick -> {
                val addressType = AddressType.SHIPPING
                val addresses = state.value.checkout.customer.addresses
                val selectedAddressId = state.value.checkout.shippingAddress()?.addressId
                val args = WelreVoListScreenArgs(AddressesListSource.CHECKOUT, addressType, addresses, selectedAddressId)
                val screen = AddressesListScreen()
                screen.args = args
                navigator.navigate(screen)
            }

            CheckoutSummaryIntent.OnActivateGoldClick -> {
                // Gold activation requires a known user email. With a null or empty email no job
                // starts; the user goes to login instead, with Home as the destination after
                // login.
                val userEmail = state.value.userEmail()
                if (!userEmail.isNullOrEmpty()) {
                    snackbar.value = null
                    // Runs ActivateGoldJob with the shared loading state, so the screen shows
                    // loading while the job runs; failures go to the summary error handler.
                    viewModel.launchWithLoading(
                        block = ActivateGoldJob(viewModel),
                        onError = CheckoutSummaryErrorHandler(viewModel, 2),
                        loadingState = loading,
                    )
                } else {
                    navigator.appNavigator.openLogin(PostLoginDestination.Home)
                }
            }

            // Flips the expanded flag through copy, so two clicks in a row return the price
            // details to their original state.
            CheckoutSummaryIntent.OnTogglePriceDetails ->
                state.value = state.value.copy(isPriceDetailsExpanded = !state.value.isPriceDetailsExpanded)

            // Shows the info dialog by placing it in state. OnDialogDismissed removes it through
            // the view model's dismissDialog.
            CheckoutSummaryIntent.OnShowInfoDialogClick ->
                state.value = state.value.copy(dialog = InfoDialog())

            // The checks run in a fixed order. First, a store cart without a delivery method sends
            // the user to choose one. Next, a checkout that needs no payment is placed directly.
            // Then, when the rules demand it, the gold agreement must be accepted. Only after all
            // three is the selected payment method dispatched by its source type. The analytics
            // event is logged before any check, so it fires even when the click ends in a redirect
            // or an error label.
            CheckoutSummaryIntent.OnOrderAndPayClick -> {
                Analytics.log(CheckoutOrderAndPayEvent())
                val checkout = state.value.checkout
                // Only the first cart without a delivery method is considered. For example, with
                // carts A (method set) and B (no method), B opens in delivery methods and no order
                // is placed; once B has a method, the next click moves on to the payment checks.
                val storeCartWithoutDelivery = checkout.cart.storeCarts.firstOrNull { it.deliveryMethod == null }
                if (storeCartWithoutDelivery != null) {
                    val currentCheckout = state.value.currentCheckout()
                    navigator.openDeliveryMethods(
                        storeCartWithoutDelivery,
                        currentCheckout.deliveryAddress(),
                        currentCheckout.selectedDeliveryPoints(),
                    )
                } else if (!checkout.isPaymentRequired()) {
                    viewModel.placeOrder()
                } else {
                    val marketDetails = viewModel.marketDetails
                    // When the gold agreement is required but not accepted, no payment starts.
                    // Instead the agreement gets the required-agreement error label and a fresh id
                    // from EventIds.next, so each rejected click produces a new error event value
                    // even when the label text is unchanged.
                    if (CheckoutRules.requiresGoldAgreement(checkout, marketDetails.goldSubscription) &&
                        !state.value.goldSubscriptionAgreement.isAccepted
                    ) {
                        // update applies the change to whatever state value is current at that
                        // moment, and only the agreement's error fields are replaced.
                        state.update {
                            it.copy(
                                goldSubscriptionAgreement =
                                    it.goldSubscriptionAgreement.copy(
                                        errorLabel =
                                            Label.get(
                                                R.string.checkout_summary_gold_subscription_activation_agreement_required_error_message,
                                            ),
                                        errorEventId = EventIds.next(),
                                    ),
                            )
                        }
                    } else {
                        // A selected method that fails isPaymentMethodValid is treated as no
                        // selection. In that case, and when nothing is selected, the click ends
                        // here with no payment, no trace and no message.
                        val currentCheckout = state.value.checkout
                        var paymentMethodCode = currentCheckout.selectedPaymentMethod
                        if (paymentMethodCode != null) {
                            if (!currentCheckout.isPaymentMethodValid()) {
                                paymentMethodCode = null
                            }
                            if (paymentMethodCode != null) {
                                // The source type picks the flow. Offline, Klarna and external
                                // sources start the PLACE_ORDER trace and run a job with loading.
                                // PayU sources branch again by provider. A source of any other
                                // type falls through with no action.
                                val source = paymentMethodCode.paymentSource()
                                if (source is OfflinePaymentMethod) {
                                    performanceTracer.startTrace(CheckoutSummaryTrace.PLACE_ORDER)
                                    viewModel.launchWithLoading(
                                        block = OfflinePaymentJob(viewModel, currentCheckout, source),
                                        onError = CheckoutSummaryErrorHandler(viewModel, 1),
                                        loadingState = loading,
                                    )
                                } else if (source is PayUProvider) {
                                    when (source) {
                                        // BLIK only opens the code dialog, with no code and no
                                        // error label. Payment starts later, when BlikPayClicked
                                        // finds a valid six-digit code in that dialog.
                                        PayUProvider.BLIK -> {
                                            val blikPaymentState = BlikPaymentState(currentCheckout)
                                            state.value =
                                                state.value.copy(dialog = BlikDialogState(blikPaymentState, null, null))
                                        }

                                        // The Google Pay POS id is looked up among the checkout's
                                        // payment methods by identity (===) against the selected
                                        // code. If there is no matching method, no Google Pay
                                        // config or no posId, the result is null.
                                        PayUProvider.GOOGLE_PAY -> {
                                            val selectedCode = currentCheckout.selectedPaymentMethod
                                            val posId =
                                                if (selectedCode != null) {
                                                    currentCheckout.paymentMethods
                                                        .firstOrNull { it.code === selectedCode }
                                                        ?.googlePayConfig
                                                        ?.posId
                                                } else {
                                                    null
                                                }
                                            if (posId != null) {
                                                // Uses launchSafe rather than launchWithLoading, so
                                                // this branch does not drive the shared loading
                                                // state.
                                                viewModel.launchSafe(
                                                    block = GooglePayPaymentJob(viewModel, currentCheckout, posId),
                                                    onError = CheckoutSummaryErrorHandler(viewModel, 5),
                                                )
                                            } else {
                                                // Nothing is shown to the user on this path: the
                                                // missing POS id is only logged and the payment does
                                                // not start.
                                                Logger.logError(
                                                    "Unable to process with Google Pay payment",
                                                    androidx.concurrent.futures.c_2(
                                                        "Unable to process with Google Pay - POS_ID is missing",
                                                        6,
                                                    ),
                                                    LogCategory.ALL,
                                                )
                                            }
                                        }

                                        // Card payment needs the CardData that ChoosePaymentMethod
                                        // stored in paymentExtraData. Extra data of another type,
                                        // or none, is only logged, and no payment starts.
                                        PayUProvider.CARD -> {
                                            val cardData = state.value.paymentExtraData as? PaymentExtraData.CardData
                                            if (cardData != null) {
                                                viewModel.startPayment(
                                                    CardPaymentState(currentCheckout),
                                                    CardPaymentResult(cardData),
                                                )
                                            } else {
                                                Logger.logError(
                                                    "Unable to process with Card payment",
                                                    androidx.concurrent.futures.c_2(
                                                        "Unable to process with Card payment - paymentExtraData is missing",
                                                        5,
                                                    ),
                                                    LogCategory.ALL,
                                                )
                                            }
                                        }

                                        // Transfer payments run TransferPaymentJob under the
                                        // shared loading state without starting the PLACE_ORDER
                                        // trace.
                                        PayUProvider.TRANSFER ->
                                            viewModel.launchWithLoading(
                                                block = TransferPaymentJob(viewModel, currentCheckout),
                                                onError = CheckoutSummaryErrorHandler(viewModel, 6),
                                                loadingState = loading,
                                            )
                                    }
                                } else if (source is KlarnaPaymentMethod) {
                                    performanceTracer.startTrace(CheckoutSummaryTrace.PLACE_ORDER)
                                    viewModel.launchWithLoading(
                                        block = KlarnaPaymentJob(viewModel, currentCheckout, source),
                                        onError = CheckoutSummaryErrorHandler(viewModel, 7),
                                        loadingState = loading,
                                    )
                                } else if (source is ExternalPaymentMethod) {
                                    performanceTracer.startTrace(CheckoutSummaryTrace.PLACE_ORDER)
                                    viewModel.launchWithLoading(
                                        block = ExternalPaymentJob(viewModel, currentCheckout, source),
                                        onError = CheckoutSummaryErrorHandler(viewModel, 4),
                                        loadingState = loading,
                                    )
                                }
                            }
                        }
                    }
                }
            }

            // Unlike OnOrderAndPayClick, this calls placeOrder directly, with none of the delivery
            // method, gold agreement or payment method checks.
            CheckoutSummaryIntent.OnConfirmOrderClick -> viewModel.placeOrder()

            // Leaves the screen without a navigation result, unlike RefreshCheckout, which hands
            // back InvalidCheckout.
            CheckoutSummaryIntent.OnBackClick -> navigator.appNavigator.navigateBack(null)

            CheckoutSummaryIntent.OnPaymentInfoClick -> navigator.navigate(PaymentInfoScreen())

            // Passes the JalreNo state held in the summary state to the app navigator.
            CheckoutSummaryIntent.OnJalreNoClick -> {
                val jalreNoState = state.value.jalreNoState
                navigator.appNavigator.openJalreNo(jalreNoState)
            }

            is CheckoutSummaryIntent.ChooseDeliveryMethod -> viewModel.onDeliveryMethodChosen(intent.result)

            is CheckoutSummaryIntent.ChoosePaymentMethod -> {
                // The current checkout and extra data are saved to lastCheckout and
                // lastPaymentExtraData before anything changes, so they hold the values from
                // before this choice. State is then updated with the new method and its extra
                // data. Only after that does SelectPaymentMethodJob run, so the screen shows the
                // new selection while the job is in progress.
                val result = intent.result
                // The PAYMENT_METHOD_CHANGE trace starts before the state change and the job, so
                // the traced span covers both.
                performanceTracer.startTrace(CheckoutSummaryTrace.PAYMENT_METHOD_CHANGE)
                snackbar.value = null
                viewModel.lastCheckout = state.value.checkout
                viewModel.lastPaymentExtraData = state.value.paymentExtraData
                val currentState = state.value
                val paymentExtraData = result.paymentExtraData
                state.value =
                    currentState.copy(
                        checkout = CheckoutRules.withPaymentMethod(state.value.checkout, result),
                        paymentExtraData = paymentExtraData,
                    )
                viewModel.launchWithLoading(
                    block = SelectPaymentMethodJob(viewModel, result),
                    onError = CheckoutSummaryErrorHandler(viewModel, 0),
                    loadingState = loading,
                )
            }

            is CheckoutSummaryIntent.CheckoutUpdated ->
                state.value = state.value.copy(checkout = intent.checkout)

            is CheckoutSummaryIntent.RefreshCheckout -> {
                // The refreshed checkout becomes both lastCheckout and the state's checkout. If
                // currentCheckout reports it as invalid, the screen closes and returns
                // InvalidCheckout with that checkout to the previous screen.
                val checkout = intent.checkout
                viewModel.lastCheckout = checkout
                state.value = state.value.copy(checkout = checkout)
                if (state.value.currentCheckout().isInvalid()) {
                    val result = NavigationResult(CheckoutNavResult.InvalidCheckout(state.value.checkout))
                    navigator.appNavigator.navigateBack(result)
                }
            }

            is CheckoutSummaryIntent.OnBlikCodeChanged -> {
                val code = intent.code
                // The code is ignored unless the BLIK dialog is the dialog currently in state.
                val blikDialog = state.value.dialog as? BlikDialogState
                if (blikDialog != null) {
                    val currentState = state.value
                    // Only digits are kept, limited to the six characters of a BLIK code
                    val digits = code?.filter { it.isDigit() }?.take(6)
                    // Example: "12a34 567" filters to "1234567", and take(6) keeps "123456"; a
                    // null code stays null. Every edit also clears any error label left by a
                    // failed pay click.
                    state.value = currentState.copy(dialog = blikDialog.copy(code = digits, errorLabel = null))
                }
            }

            is CheckoutSummaryIntent.GiftCardAdded ->
                viewModel.launchWithLoading(
                    block = AddGiftCardJob(viewModel, intent.giftCard),
                    onError = CheckoutSummaryErrorHandler(viewModel, 10),
                    loadingState = loading,
                )

            is CheckoutSummaryIntent.BlikPayClicked -> {
                val payment = intent.payment
                val blikDialog = state.value.dialog as? BlikDialogState
                if (blikDialog != null) {
                    val code = blikDialog.code
                    // Only a code of exactly six digits passes. A null code, or "12345", skips
                    // this block and leaves the dialog open with the general error label.
                    if (code != null && code.length == 6 && code.all { it.isDigit() }) {
                        // The dialog is dismissed before startPayment receives the payment and a
                        // BlikPaymentResult carrying the code.
                        viewModel.dismissDialog()
                        viewModel.startPayment(payment, BlikPaymentResult(code))
                        // Returning here skips the error label below, which applies only to an
                        // invalid code.
                        return Unit
                    }
                    val currentState = state.value
                    state.value =
                        currentState.copy(
                            dialog =
                                blikDialog.copy(
                                    errorLabel = Label.get(R.string.checkout_summary_screen_blik_dialog_general_error_message),
                                ),
                        )
                }
            }

            is CheckoutSummaryIntent.StatementLinkClicked -> navigator.appNavigator.openUrl(intent.url)

            is CheckoutSummaryIntent.OpenDeliveryMethods -> {
                // Opens delivery methods for the store cart carried by the intent, with the
                // current delivery address and selected delivery points, just as the order-and-pay
                // check does for the first cart without a method.
                val currentCheckout = state.value.currentCheckout()
                navigator.openDeliveryMethods(
                    intent.storeCart,
                    currentCheckout.deliveryAddress(),
                    currentCheckout.selectedDeliveryPoints(),
                )
            }

            is CheckoutSummaryIntent.HandlePaymentMethod -> viewModel.startPayment(intent.payment, intent.result)

            is CheckoutSummaryIntent.OpenEditGiftCardForm -> {
                // The edit form receives the card, the checkout's current total price and the
                // market details.
                val totalPrice = state.value.checkout.totalPrice
                navigator.openEditGiftCardValue(intent.giftCard, totalPrice, viewModel.marketDetails)
            }

            is CheckoutSummaryIntent.ToggleGiftCard -> {
                // The checkout in state is updated before ToggleGiftCardJob runs, so the toggle
                // shows at once. The error handler receives the card and the requested flag.
                val giftCard = intent.giftCard
                val isEnabled = intent.isEnabled
                val currentState = state.value
                state.value =
                    currentState.copy(
                        checkout = CheckoutRules.withGiftCardEnabled(currentState.checkout, giftCard.id, isEnabled),
                    )
                viewModel.launchWithLoading(
                    block = ToggleGiftCardJob(viewModel, giftCard, isEnabled),
                    onError = GiftCardErrorHandler(viewModel, giftCard, isEnabled, 2),
                    loadingState = loading,
                )
            }

            is CheckoutSummaryIntent.GoldAgreementChanged -> {
                // Checking the agreement clears any error label. Unchecking it keeps whatever
                // label is already there and never adds one; the error comes only from the
                // order-and-pay check.
                val isAccepted = intent.isAccepted
                state.update {
                    it.copy(
                        goldSubscriptionAgreement =
                            it.goldSubscriptionAgreement.copy(
                                isAccepted = isAccepted,
                                errorLabel = if (isAccepted) null else it.goldSubscriptionAgreement.errorLabel,
                            ),
                    )
                }
            }

            is CheckoutSummaryIntent.OnAddressAdded -> {
                // The address is refreshed on every add.
                viewModel.refreshAddress(intent.result.address)
            }

            is CheckoutSummaryIntent.OnAddressChanged -> viewModel.refreshAddress(intent.result.address)

            is CheckoutSummaryIntent.OnAnotherDeliveryPointSelected ->
                io.sentry.config.a_2.G(intent.selection, state.value.checkout.deliveryGroups, navigator)

            is CheckoutSummaryIntent.AnotherDeliveryPointSelected -> {
                // The delivery method changes only when the check on the current checkout and this
                // result passes. Otherwise the selection is dropped and state is left unchanged.
                val result = intent.result
                if (io.sentry.config.a_2.H(state.value.checkout, result)) {
                    viewModel.onDeliveryMethodChosen(ChooseDeliveryMethodNavResult(result))
                }
            }
        }
        // Every intent that does not return early ends here with Unit.
        return Unit
    }

    /**
     * Dispatches on adapterId, which is fixed at construction. Each branch casts p0 and the
     * receiver to the types its id expects and calls into them. Every id yields Unit; id 28
     * returns the result of handleCheckoutSummaryIntent, which is also Unit. Any id not listed
     * falls to the last branch, which casts the receiver to ColorFilterViewModel and the argument
     * to ColorFilterEvent.
     */
    override fun invoke(p0: Any?): Any? {
        when (adapterId) {
            0 -> {
                // Id 0 takes a PackedOffset and hands its packed value to the bounds provider.
                val offset = (p0 as PackedOffset).packedValue
                val node = receiver as BringIntoViewNode
                val parent = node.currentValueOf(LocalBringIntoViewParent)
                // Nothing happens when no bring-into-view parent is in scope for the node.
                // Otherwise the request runs as a job in the node's coroutine scope, and this call
                // returns without waiting for it.
                if (parent != null) {
                    val boundsProvider = OffsetBoundsProvider(node, offset)
                    node.coroutineScope.launch(block = BringIntoViewJob(node, parent, boundsProvider))
                }
            }

            1 -> {
                // Id 1 registers the given function in the receiver's callback registry; p0 must
                // be a Function1, or the cast fails.
                val callback = p0 as Function1<*, *>
                (receiver as CallbackRegistryOwner).registry.register(callback)
            }

            2 -> {
                // Id 2 maps the primary and secondary button clicks to the matching actions stored
                // in the error screen's args.
                val intent = p0 as AppErrorIntent
                val viewModel = receiver as AppErrorViewModel
                val args = viewModel.args
                when (intent) {
                    AppErrorIntent.OnPrimaryButtonClick -> viewModel.onButtonAction(args.primaryAction)
                    AppErrorIntent.OnSecondaryButtonClick -> viewModel.onButtonAction(args.secondaryAction)
                }
            }

            // Id 3 forwards the intent to the add discount view model's onIntent.
            3 -> (receiver as AddDiscountViewModel).onIntent(p0 as AddDiscountIntent)

            4 -> {
                // Id 4 handles delivery method intents. Choices that finish the screen go back
                // through the navigator with a ChooseDeliveryMethodNavResult built for the store
                // cart in the args.
                val intent = p0 as DeliveryMethodsIntent
                val viewModel = receiver as DeliveryMethodsViewModel
                val args = viewModel.args
                val navigator = viewModel.navigator
                when (intent) {
                    is DeliveryMethodsIntent.ChooseDeliveryMethod -> viewModel.selectDeliveryMethod(intent.method)

                    is DeliveryMethodsIntent.ChooseInstorePoint -> {
                        // Choosing an in-store point always closes the screen with the result. The
                        // parcelshop branch, by contrast, closes only when the choice differs from
                        // the current one.
                        val result = intent.result
                        val navResult =
                            ChooseDeliveryMethodNavResult(
                                args.storeCart,
                                result.point,
                                result.details,
                                result.pointId,
                                result.methodCode,
                            )
                        navigator.navigateBack(NavigationResult(navResult))
                    }

                    is DeliveryMethodsIntent.ChooseOtherInstoreClicked -> viewModel.openInstorePoints(intent.method)

                    is DeliveryMethodsIntent.ChooseOtherParcelshopPointClicked ->
                        viewModel.openParcelshopPoints(intent.methodCode, intent.pointId)

                    is DeliveryMethodsIntent.ChooseParcelshop -> {
                        // The screen closes only when the method code differs (by identity) from
                        // the selected one or the point id differs. For example, with method M and
                        // point 12 selected, a result of M with 12 does nothing, while M with 15
                        // closes with the new point. With no selected point, any non-null result
                        // point id counts as different.
                        val result = intent.result
                        val isOtherMethod = DeliveryMethodsViewModel.selectedMethodCode(args) !== result.methodCode
                        val isSamePoint = args.selectedPoint?.pointId() == result.pointId
                        if (isOtherMethod || !isSamePoint) {
                            val navResult =
                                ChooseDeliveryMethodNavResult(
                                    args.storeCart,
                                    result.point,
                                    result.details,
                                    result.pointId,
                                    result.methodCode,
                                )
                            navigator.navigateBack(NavigationResult(navResult))
                        }
                    }

                    // Hides the description dialog by writing a copy of the current state with the
                    // dialog removed.
                    DeliveryMethodsIntent.DismissDialog -> {
                        val state = viewModel.state
                        val newState = viewModel.state.value.copy(descriptionDialog = null)
                        state.value = newState
                    }

                    is DeliveryMethodsIntent.InstorePointClicked -> {
                        // An in-store method without a selected point first opens the point list;
                        // a method that already has a point is selected directly.
                        val method = intent.method
                        if (method.selectedPoint == null) {
                            viewModel.openInstorePoints(method)
                        } else {
                            viewModel.selectDeliveryMethod(method)
                        }
                    }

                    is DeliveryMethodsIntent.ParcelshopPointClicked -> {
                        // Same rule for parcelshops: without a selected point the list opens with
                        // the method's code and point id, otherwise the method is selected
                        // directly.
                        val method = intent.method
                        if (method.selectedPoint == null) {
                            viewModel.openParcelshopPoints(method.code, method.pointId)
                        } else {
                            viewModel.selectDeliveryMethod(method)
                        }
                    }

                    is DeliveryMethodsIntent.ShowUnavailableMethodDescriptionDialog -> {
                        // Shows the unavailable method's description as a dialog held in state,
                        // which DismissDialog removes.
                        val state = viewModel.state
                        val newState =
                            viewModel.state.value.copy(descriptionDialog = DescriptionDialogState(intent.description))
                        state.value = newState
                    }
                }
            }

            // Id 5 forwards the intent to the pickup points view model's call method.
            5 -> (receiver as PickupPointsViewModel).call(p0 as PickupPointsIntent)

            6 -> {
                // Id 6 maps any failure through AppErrorMapper, then clears the loading flag and
                // sets the error state in one copy, so the screen never shows loading and error
                // together.
                val throwable = p0 as Throwable
                val viewModel = receiver as ProductInFenteRoViewModel
                val error = AppErrorMapper.mapError(throwable)
                val state = viewModel.state
                state.value = state.value.copy(isLoading = false, error = error.toErrorState())
            }

            7 -> {
                // Id 7 handles splash retry, the only SplashIntent handled here.
                val intent = p0 as SplashIntent
                val viewModel = receiver as SplashViewModel
                when (intent) {
                    SplashIntent.OnRetryClick -> {
                        // The previous error is cleared before reloading. The error handler is a
                        // new adapter built with the single-argument constructor, which gives id
                        // 9, so a failed retry lands in handleSplashError.
                        viewModel.error.value = null
                        viewModel.launchSafe(
                            block = LoadSplashDataJob(viewModel),
                            onError = IntentHandlerAdapter(viewModel),
                        )
                    }
                }
            }

            // Ids 8 and 9 do the same thing: both pass the Throwable to the splash view model's
            // handleSplashError.
            8 -> (receiver as SplashViewModel).handleSplashError(p0 as Throwable)

            9 -> (receiver as SplashViewModel).handleSplashError(p0 as Throwable)

            // Id 10 forwards cart intents to the cart view model's call method.
            10 -> (receiver as CartViewModel).call(p0 as CartIntent)

            // Id 11 forwards phone number intents to the view model's call method.
            11 -> (receiver as PhoneNumberViewModel).call(p0 as PhoneNumberIntent)

            // Id 12 forwards product offers intents to onIntent.
            12 -> (receiver as ProductOffersViewModel).onIntent(p0 as ProductOffersIntent)

            // Id 13 forwards brands intents to onIntent.
            13 -> (receiver as BrandsViewModel).onIntent(p0 as BrandsIntent)

            14 -> {
                // Id 14 maps the failure first. An UnauthorizedError goes to onUnauthorized; any
                // other mapped error is shown through the address form's error handler.
                val throwable = p0 as Throwable
                val viewModel = receiver as AddressFormViewModel
                val error = AppErrorMapper.mapError(throwable)
                if (error is UnauthorizedError) {
                    viewModel.onUnauthorized()
                } else {
                    viewModel.errorHandler.showError(error)
                }
            }

            // Id 15 forwards category filter intents to onIntent.
            15 -> (receiver as CategoriesFilterViewModel).onIntent(p0 as CategoriesFilterIntent)

            // Ids 16 and 17 do the same thing: both pass the Throwable to the phone verification
            // view model's handleGenericError.
            16 -> (receiver as PhoneVerificationViewModel).handleGenericError(p0 as Throwable)

            17 -> (receiver as PhoneVerificationViewModel).handleGenericError(p0 as Throwable)

            18 -> {
                // Id 18 edits a gift card amount. Input changes are filtered before they reach the
                // view model, and submit runs the amount checks in order before starting the job.
                val intent = p0 as EditGiftCardValueIntent
                val viewModel = receiver as EditGiftCardValueViewModel
                val state = viewModel.state
                val args = viewModel.args
                when (intent) {
                    is EditGiftCardValueIntent.InputChangedEvent -> {
                        // Leading zeros are removed only when the leading-zeros regex matches the
                        // whole input; then trimStart turns "007" into "7", and "000" into an
                        // empty string. The result must match the decimal or the integer amount
                        // regex, as the args allow. Input that fails is dropped, so the previous
                        // value stays in place.
                        var inputValue = intent.inputValue
                        if (GiftCardAmountFormatter.leadingZerosRegex.matches(inputValue)) {
                            inputValue = inputValue.trimStart('0')
                        }
                        val isDecimalValueAllowed = args.isDecimalValueAllowed
                        val isValid =
                            if (isDecimalValueAllowed) {
                                GiftCardAmountFormatter.decimalAmountRegex.matches(inputValue)
                            } else {
                                GiftCardAmountFormatter.integerAmountRegex.matches(inputValue)
                            }
                        if (isValid) {
                            viewModel.onAmountInputChanged(inputValue)
                        }
                    }

                    EditGiftCardValueIntent.OnClearInputClicked -> {
                        // Clearing sends an empty string through the same amount update that valid
                        // typed input uses.
                        viewModel.onAmountInputChanged("")
                    }

                    EditGiftCardValueIntent.OnSubmitButtonClicked -> {
                        val currentState = state.value
                        val inputValue = currentState.inputValue
                        val amount = currentState.formattedValue
                        // The first failing check sets its error label and stops. For example,
                        // with 50 in currentlyUsedAmount and an order value of 40, an amount of 45
                        // passes the funds check but fails the order value check, while 60 already
                        // fails the funds check.
                        when {
                            inputValue.isBlank() -> viewModel.setErrorLabel(GiftCardViewEntity.emptyErrorLabel())

                            // compareTo ignores scale, so a zero with a different scale such as
                            // 0.00 also matches this check.
                            amount.amount.compareTo(BigDecimal.ZERO) == 0 -> viewModel.setErrorLabel(GiftCardViewEntity.emptyErrorLabel())

                            amount.amount > args.currentlyUsedAmount.amount -> {
                                viewModel.setErrorLabel(GiftCardViewEntity.exceedsFundsErrorLabel())
                            }

                            amount.amount > args.totalOrderValue.amount -> {
                                viewModel.setErrorLabel(GiftCardViewEntity.exceedsOrderValueLabel(args.totalOrderValue))
                            }

                            else -> {
                                // isSubmitting is set before the job is launched; failures go to
                                // ErrorHandlerAdapter.
                                state.update { it.copy(isSubmitting = true) }
                                viewModel.launchSafe(
                                    block = SubmitGiftCardValueJob(viewModel),
                                    onError = ErrorHandlerAdapter(viewModel, 2),
                                )
                            }
                        }
                    }

                    EditGiftCardValueIntent.OnCloseClicked -> {
                        // Closing only sets isScreenVisible to false in state; the branch itself
                        // does no navigation.
                        state.update { it.copy(isScreenVisible = false) }
                    }
                }
            }

            // Id 19 forwards favourites intents to the view model's call method.
            19 -> (receiver as FavouritesViewModel).call(p0 as FavouritesIntent)

            20 -> {
                // Id 20 handles account intents. Email-based actions catch
                // ActivityNotFoundException, so a missing email app shows a snackbar and is logged
                // instead of crashing.
                val intent = p0 as AccountIntent
                val viewModel = receiver as AccountViewModel
                val state = viewModel.state
                val moduleNavigator = viewModel.moduleNavigator
                when (intent) {
                    is AccountIntent.OnLogoutConfirmClick ->
                        viewModel.launchSafe(block = LogoutJob(viewModel), onError = ErrorHandlerAdapter(viewModel, 3))

                    is AccountIntent.Destination -> {
                        val item = intent.item
                        // The my-discounts check comes before the action switch, so that item
                        // always opens coupons, whatever its action is.
                        if (item.isMyDiscountsItem()) {
                            moduleNavigator.screenNavigator.navigate(CouponsScreenEntry())
                        } else {
                            when (val action = item.action) {
                                is AccountMenuSectionType.Logout -> {
                                    // Choosing logout from the menu only logs analytics and sets
                                    // isLogoutRequested. The logout itself runs later, when
                                    // OnLogoutConfirmClick launches LogoutJob.
                                    Analytics.log(GenericAccountLogoutEvent())
                                    state.update { it.copy(isLogoutRequested = true) }
                                }

                                is AccountMenuSectionType.ReportProblem -> {
                                    Analytics.log(GenericAccountReportProblemEvent())
                                    try {
                                        // The subject is built from a string resource formatted
                                        // with a fixed string argument. openSupportEmail can throw
                                        // ActivityNotFoundException when no app handles the email.
                                        moduleNavigator.openSupportEmail(
                                            subject =
                                                LabelFormatter.getString(
                                                    R.string.account_screen_report_error_email_subject,
                                                    "5.9.0.31-gms",
                                                ),
                                        )
                                    } catch (e: ActivityNotFoundException) {
                                        val title = Label.get(R.string.snackbar_error_no_email_client_title)
                                        viewModel.setMessage(
                                            mapThrowableToSnackbarState(
                                                Label.get(R.string.snackbar_error_no_email_client_message),
                                                title,
                                            ),
                                        )
                                        Logger.logError(
                                            "[AccountScreen - report error] No email client activity found",
                                            e,
                                            LogCategory.ALL,
                                        )
                                    }
                                }

                                is AccountMenuSectionType.CancelSubscription ->
                                    try {
                                        // Subject, body and recipient all come from string
                                        // resources. Starting the email activity is inside the
                                        // try, so a missing email app falls back to the snackbar
                                        // and the log.
                                        val subject = Label.get(R.string.account_cancel_gold_subscription_email_subject)
                                        val content = Label.get(R.string.account_cancel_gold_subscription_email_content)
                                        val address = Label.get(R.string.account_cancel_gold_subscription_email_address)
                                        val emailIntent =
                                            moduleNavigator.emailIntentFactory.createEmailIntent(address, subject, content, true)
                                        moduleNavigator.screenNavigator.startActivity(emailIntent)
                                    } catch (e: ActivityNotFoundException) {
                                        val title = Label.get(R.string.snackbar_error_no_email_client_title)
                                        viewModel.setMessage(
                                            mapThrowableToSnackbarState(
                                                Label.get(R.string.snackbar_error_no_email_client_message),
                                                title,
                                            ),
                                        )
                                        Logger.logError(
                                            "[AccountScreen - cancel subscription] No email client activity found",
                                            e,
                                            LogCategory.ALL,
                                        )
                                    }

                                else -> moduleNavigator.openDestination(action, DefaultDestinationCallback)
                            }
                        }
                    }

                    is AccountIntent.OnLoginOrRegisterClick -> {
                        // Opens the login or register chooser with Account as the destination
                        // after login.
                        moduleNavigator.openLoginOrRegisterChooser(LoginOrRegisterChooserArgs(PostLoginDestination.Account))
                    }

                    is AccountIntent.OnScreenRefresh ->
                        viewModel.launchSafe(block = RefreshAccountJob(viewModel), onError = CallbackAdapter(20))

                    is AccountIntent.OnRateAppClick -> {
                        // The state is reset to its initial form before the app rating screen
                        // opens.
                        Analytics.log(GenericRateAppClickEvent())
                        viewModel.setInitialState()
                        moduleNavigator.openAppRating()
                    }

                    is AccountIntent.OnRateAppNegativeFeedbackClick ->
                        try {
                            // Analytics and the state reset run before the email call inside the
                            // try, so both have already happened when a missing email app triggers
                            // the fallback.
                            Analytics.log(GenericRateAppCommentsClickEvent())
                            viewModel.setInitialState()
                            moduleNavigator.openSupportEmail(
                                subject =
                                    LabelFormatter.getString(
                                        R.string.account_screen_rate_app_dialog_negative_feedback_email_subject,
                                    ),
                            )
                        } catch (e: ActivityNotFoundException) {
                            val title = Label.get(R.string.snackbar_error_no_email_client_title)
                            viewModel.setMessage(
                                mapThrowableToSnackbarState(
                                    Label.get(R.string.snackbar_error_no_email_client_message),
                                    title,
                                ),
                            )
                            Logger.logError(
                                "[AccountScreen - negative app rating] No email client activity found",
                                e,
                                LogCategory.ALL,
                            )
                        }

                    is AccountIntent.OnDismissRateAppDialogClick -> viewModel.setInitialState()
                    is AccountIntent.OnDismissLogoutDialogClick ->
                        state.update { it.copy(logoutDialog = null) }
                    is AccountIntent.OnJalreNoClick -> {
                        // The profile item and the banner lead to the same place: both open
                        // JalreNo with the state's jalreNoState.
                        val jalreNoState = state.value.jalreNoState
                        moduleNavigator.appNavigator.openJalreNo(jalreNoState)
                    }
                    is AccountIntent.OnJalreNoBannerClick -> {
                        val jalreNoState = state.value.jalreNoState
                        moduleNavigator.appNavigator.openJalreNo(jalreNoState)
                    }
                }
            }

            21 -> {
                // Id 21 handles checkout finalize intents. Status observation and payment results
                // run in viewModelScope, so they are cancelled when the view model is cleared.
                val intent = p0 as CheckoutFinalizeIntent
                val viewModel = receiver as CheckoutFinalizeViewModel
                val state = viewModel.state
                val navigator = viewModel.navigator
                when (intent) {
                    CheckoutFinalizeIntent.OnScreenStarted ->
                        viewModel.viewModelScope.launch(block = ObservePaymentStatusJob(viewModel))

                    CheckoutFinalizeIntent.OnSnackbarDismissed -> state.update { it.copy(snackbar = null) }

                    CheckoutFinalizeIntent.OnDismissRateAppDialog -> viewModel.hideRateAppDialog()

                    // A resumed screen needs no action here.
                    CheckoutFinalizeIntent.OnScreenResumed -> Unit

                    CheckoutFinalizeIntent.OnOrderDetailsClick -> navigator.appNavigator.openOrders()

                    CheckoutFinalizeIntent.OnRateAppClick -> {
                        // The dialog is hidden and isRateAppOpened is set before the rating
                        // activity starts.
                        viewModel.hideRateAppDialog()
                        viewModel.isRateAppOpened = true
                        navigator.startActivity(navigator.rateAppIntentProvider.createIntent())
                    }

                    CheckoutFinalizeIntent.OnRateAppNegativeFeedbackClick ->
                        try {
                            // The email uses the contact address resource and an empty body. If no
                            // app can send it, the snackbar is built here as an ERROR config with
                            // a close action and written straight into state.
                            viewModel.hideRateAppDialog()
                            val emailIntentFactory = navigator.emailIntentFactory
                            val address = LabelFormatter.getString(R.string.contact_email_address)
                            val subject =
                                LabelFormatter.getString(
                                    R.string.checkout_finalize_screen_rate_app_dialog_negative_feedback_email_subject,
                                )
                            val body = Label.Empty
                            navigator.startActivity(emailIntentFactory.createEmailIntent(address, subject, body, true))
                        } catch (e: ActivityNotFoundException) {
                            val title = Label.get(R.string.snackbar_error_no_email_client_title)
                            val message = Label.get(R.string.snackbar_error_no_email_client_message)
                            val type = MessageType.ERROR
                            val actionLabel = Label.get(R.string.snackbar_error_action_close)
                            val config = SnackbarConfig(type, message, title, actionLabel, false)
                            val snackbar = SnackbarState(config, SnackbarAction.CLOSE, null)
                            state.update { it.copy(snackbar = snackbar) }
                            Logger.logError(
                                "[CheckoutFinalizeScreen - negative app rating] No email client activity found",
                                e,
                                LogCategory.ALL,
                            )
                        }

                    CheckoutFinalizeIntent.OnContinueShoppingClick -> {
                        viewModel.hideRateAppDialog()
                        navigator.mainNavigator.openHome()
                    }

                    CheckoutFinalizeIntent.OnRetryClick -> {
                        // Retry clears statusCheckStartTime, sets the status to UNKNOWN and
                        // removes the error before checking again. OnRefreshStatus checks with
                        // none of these reset.
                        viewModel.statusCheckStartTime = 0L
                        state.value = state.value.copy(status = PaymentStatus.UNKNOWN, error = null)
                        viewModel.checkPaymentStatus()
                    }

                    CheckoutFinalizeIntent.OnRefreshStatus -> viewModel.checkPaymentStatus()

                    is CheckoutFinalizeIntent.OnRepayClicked -> {
                        // Analytics gets the order number, the cart grand total converted to
                        // Double and its currency code. The order is then rebuilt with the same
                        // number and hash but the new payment data, and opened in the payment web
                        // view with the PAYU code.
                        val paymentData = intent.paymentData
                        val args = viewModel.args
                        val newOrderResponse = args.newOrderResponse
                        val checkoutResponse = args.checkoutResponse
                        val orderNumber = newOrderResponse.orderNumber.value
                        val totalValue = checkoutResponse.cart.summary.grandTotal.amount.toDouble()
                        val currencyCode = checkoutResponse.cart.summary.grandTotal.currency.code
                        Analytics.log(GenericPayAgainEvent(orderNumber, totalValue, currencyCode))
                        val paymentMethodCode = PaymentMethodCode.PAYU
                        val newOrder = args.newOrderResponse
                        val updatedOrder = NewOrderResponse(newOrder.orderNumber, newOrder.orderHash, paymentData)
                        navigator.openWebViewPayment(WebViewPaymentArgs(checkoutResponse, updatedOrder, paymentMethodCode))
                    }

                    is CheckoutFinalizeIntent.OnPaymentResult ->
                        viewModel.viewModelScope.launch(block = HandlePaymentResultJob(viewModel, intent.result))
                }
            }

            // Id 22 forwards the intent to the BravoLor view model's onIntent.
            22 -> (receiver as BravoLorViewModel).onIntent(p0 as BravoLorIntent)

            // Id 23 forwards promotions intents to onIntent.
            23 -> (receiver as PromotionsViewModel).onIntent(p0 as PromotionsIntent)

            24 -> {
                // Id 24 receives a focus flag. Gaining focus calls onFocused. Losing focus emits
                // each pending interaction in its own job, but only when an interaction source
                // exists, then clears the list and calls onUnfocused.
                val isFocused = p0 as Boolean
                val node = receiver as FocusableInteractionNode
                val pendingInteractions = node.pendingInteractions
                if (isFocused) {
                    node.onFocused()
                } else {
                    if (node.interactionSource != null) {
                        pendingInteractions.forEach { interaction ->
                            node.coroutineScope.launch(block = EmitInteractionJob(node, interaction))
                        }
                    }
                    // The list is cleared whether or not anything was emitted. Each job already
                    // received its interaction as an argument, so clearing does not take it away
                    // from a job that has not run yet.
                    pendingInteractions.clear()
                    node.onUnfocused()
                }
            }

            // Id 25 forwards notification preference intents to the view model's call method.
            25 -> (receiver as AccountNotificationPreferencesViewModel).call(p0 as AccountNotificationIntent)

            // Ids 26 and 27 do the same thing: both pass an AppError to the cart view model's
            // handleError.
            26 -> (receiver as CartViewModel).handleError(p0 as AppError)

            27 -> (receiver as CartViewModel).handleError(p0 as AppError)

            // Id 28 hands the intent to handleCheckoutSummaryIntent and returns its result.
            28 -> return handleCheckoutSummaryIntent(p0)

            else -> (receiver as ColorFilterViewModel).onEvent(p0 as ColorFilterEvent)
        }
        // Every other branch ends here with Unit, whatever the called method returned.
        return Unit
    }
}
