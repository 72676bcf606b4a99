/*
 * Holds the state of a checkout screen and drives it through use cases, many of which are
 * unwrapped to their repositories and called directly. The current checkout snapshot lives in
 * checkoutState and every change replaces it whole. updateCheckout is the main entry for new
 * snapshots: it assigns default addresses, validates them, may disable in-store delivery,
 * publishes the snapshot, then reapplies card and Klarna details. User data and the shop list must
 * be loaded first, because address assignment and the in-store checks read them. orderAndPay saves
 * consents, places the order, runs the BLIK or Klarna payment and then publishes the order
 * summary.
 */
package pl.jaltavik.checkout.presentation.checkout

import com.ixlera.sdk.AR
import com.ixlera.sdk.D7
import com.ixlera.sdk.ET0
import com.ixlera.sdk.El0
import com.ixlera.sdk.HR
import com.ixlera.sdk.IX1
import com.ixlera.sdk.IY0
import com.ixlera.sdk.In2
import com.ixlera.sdk.JY0
import androidx.lifecycle.SavedStateHandle
import com.ixlera.sdk.KR
import com.ixlera.sdk.KW1
import com.ixlera.sdk.Lz
import com.ixlera.sdk.Lz2
import com.ixlera.sdk.MR
import com.ixlera.sdk.Mz2
import com.ixlera.sdk.Ns0
import com.ixlera.sdk.SP0
import com.ixlera.sdk.Sw2
import com.ixlera.sdk.TA2
import com.ixlera.sdk.Ti1
import com.ixlera.sdk.Tx
import com.ixlera.sdk.Tz
import com.ixlera.sdk.UF0
import com.ixlera.sdk.UR
import com.ixlera.sdk.UR1
import com.ixlera.sdk.UV
import com.ixlera.sdk.Us1
import com.ixlera.sdk.Uw2
import com.ixlera.sdk.VR
import com.ixlera.sdk.WJ
import com.ixlera.sdk.WR
import com.ixlera.sdk.Xw2
import com.ixlera.sdk.Xy0
import com.ixlera.sdk.Yo2
import com.ixlera.sdk.ZW0
import com.ixlera.sdk.a70
import com.ixlera.sdk.bP0
import com.ixlera.sdk.bR0
import com.ixlera.sdk.bS
import com.ixlera.sdk.bz
import com.ixlera.sdk.dL0
import com.ixlera.sdk.dO2
import com.ixlera.sdk.eS
import com.ixlera.sdk.eY1
import androidx.lifecycle.viewModelScope
import com.ixlera.sdk.fc
import androidx.lifecycle.ViewModel
import com.ixlera.sdk.fz
import com.ixlera.sdk.gA2
import com.ixlera.sdk.gm
import com.ixlera.sdk.gq0
import com.ixlera.sdk.gz
import com.ixlera.sdk.h70
import com.ixlera.sdk.hS
import com.ixlera.sdk.hb
import com.ixlera.sdk.hz
import com.ixlera.sdk.id
import com.ixlera.sdk.ix1
import com.ixlera.sdk.l71
import com.ixlera.sdk.my2
import com.ixlera.sdk.nW0
import com.ixlera.sdk.nX0
import com.ixlera.sdk.oQ0
import com.ixlera.sdk.oR
import com.ixlera.sdk.oc
import com.ixlera.sdk.qA2
import com.ixlera.sdk.rI2
import com.ixlera.sdk.sP
import com.ixlera.sdk.sz
import com.ixlera.sdk.sz2
import com.ixlera.sdk.tR
import com.ixlera.sdk.u5
import com.ixlera.sdk.uR1
import com.ixlera.sdk.uW
import com.ixlera.sdk.vl2
import com.ixlera.sdk.vr0
import com.ixlera.sdk.wR
import com.ixlera.sdk.xA2
import com.ixlera.sdk.xH1
import com.ixlera.sdk.yA2
import com.ixlera.sdk.yQ0
import com.ixlera.sdk.yR

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

import pl.jaltavik.base.common.core.model.Agreement
import pl.jaltavik.base.common.core.model.PaymentType
import pl.jaltavik.base.common.core.model.ResPositiveMessage
import pl.jaltavik.base.common.core.model.User
import pl.jaltavik.base.common.core.model.deliverymethod.DeliveryMethodType
import pl.jaltavik.base.common.core.model.deliverymethod.DpdParcelShopDeliveryType
import pl.jaltavik.base.common.core.model.deliverymethod.InStoreDeliveryType
import pl.jaltavik.base.common.core.model.deliverymethod.InpostOldDeliveryType
import pl.jaltavik.base.common.core.model.deliverymethod.ParcelShopDeliveryType
import pl.jaltavik.base.common.core.model.errormessage.StandardErrorMessages
import pl.jaltavik.component.payment.domain.model.klarna.CreateKlarnaSession
import pl.jaltavik.component.payment.domain.model.klarna.KlarnaPaymentMethodCategory
import pl.jaltavik.component.payment.domain.model.method.DeliveryMethod
import pl.jaltavik.component.payment.domain.model.payment.PaymentSummaryType
import pl.jaltavik.component.payment.domain.model.payment.method.PayUAdditionalInfo
import pl.jaltavik.component.payment.domain.model.payment.method.PaymentMethod
import pl.jaltavik.component.payment.domain.model.payment.method.PaymentParams
import pl.jaltavik.component.payment.domain.model.summary.OrderSummaryParams
import pl.jaltavik.component.payment.domain.model.summary.PriceSummary
import pl.jaltavik.component.payment.domain.model.summary.productPriceWithDiscount
import pl.jaltavik.data.proto.ProtoDataStore
import pl.jaltavik.data.repository.AddressRepository
import pl.jaltavik.data.repository.AgreementRepository
import pl.jaltavik.data.repository.BlikPaymentRepository
import pl.jaltavik.data.repository.CheckoutRepository
import pl.jaltavik.data.repository.KlarnaPaymentRepository
import pl.jaltavik.lib.domain.model.address.DefaultAddressType

/**
 * Many use cases are reached through their a property and cast to a concrete repository or data
 * store. Supplying an implementation whose a is of another type makes those calls fail with
 * ClassCastException at runtime.
 */
@Suppress("UNCHECKED_CAST")
class CheckoutViewModel(
    val getCheckoutUseCase: bR0,
    val selectDeliveryMethodUseCase: Uw2,
    val getUserDataUseCase: ZW0,
    val getAgreementsUseCase: yQ0,
    val selectPaymentMethodUseCase: Xw2,
    val setBillingAddressUseCase: Mz2,
    val setShippingAddressUseCase: yA2,
    val createAgreementDecisionUseCase: a70,
    val filterAcceptedAgreementDecisionsUseCase: my2,
    val orderAndPayUseCase: uR1,
    val removeCouponsUseCase: vl2,
    val addCouponUseCase: D7,
    val setParcelLockerUseCase: qA2,
    val setStorePickupPlaceUseCase: TA2,
    val payUPlaceOrderByBlikUseCase: eY1,
    val subscribeNewsletterUseCase: dO2,
    val resetShippingMethodUseCase: In2,
    val getStorePickupPlacesUseCase: nW0,
    val retrieveKlarnaSessionUseCase: Yo2,
    val formatAddressToJsonUseCase: dL0,
    val getWebStoreUrlUseCase: nX0,
    val payByKlarnaUseCase: IX1,
    val googlePayMerchantNameUseCase: UV,
    val googlePayPaymentGetPaymentStateUseCase: JY0,
    val googlePayPaymentCleanPaymentStateUseCase: IY0,
    val setKlarnaCategoryListUseCase: gA2,
    val getIsNewClientTypeUseCase: ET0,
    val getAdsVisibleListUseCase: oQ0,
    val createCheckoutInitPerformanceMeasureUseCase: h70,
    val discountCouponViewModel: El0,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * Starts with a default PriceSummary and null in every nullable slot. Later writes assign a
     * new value instead of changing the old one, so readers always get one consistent snapshot.
     */
    val checkoutState = MutableStateFlow(
        sP(vr0.b, vr0.b, vr0.b, PriceSummary(), null, null, null, null, null, null, null, null, null),
    )

    val userState = MutableStateFlow(User())

    /**
     * Set by updateCheckout: true when the item list is empty or any item's quantity exceeds its
     * stock. For example, quantity 3 with countOfStock 2 gives true.
     */
    val outOfStock = MutableStateFlow(false)

    /**
     * Emits true when the user has no saved address or no billing address id can be chosen. These
     * shared flows have no replay, so an emission made while nothing collects is lost.
     */
    val billingAddressEvents = MutableSharedFlow<Boolean>()

    /**
     * Carries the id of the user's incomplete default billing address, found by loadUserData.
     */
    val incompleteAddressEvents = MutableSharedFlow<gq0>()

    val checkoutEvents = MutableSharedFlow<Any>()

    /**
     * Fed only by emitSummaryAddresses with the shipping address type and both selected address
     * ids.
     */
    val addressSelectionEvents = MutableSharedFlow<Sw2>()

    val agreementDecisions = hb(viewModelScope)

    /**
     * Written by onShippingSameToggle: true when the shipping and billing ids differ.
     */
    val differentBillingAddress = MutableStateFlow(false)

    /**
     * resetPaymentWidget, showKlarnaWidget and showPayUCardWidget each write their own value here.
     */
    val uiState = MutableStateFlow<Any>(gz.a)

    /**
     * Holds the parameters for the widget being shown: a Tz for Klarna, built from the listener,
     * category identifier, success URL and client token, or an sz carrying the PayU POS id.
     */
    val paymentOutcome = MutableStateFlow<Any>(Lz.a)

    val combinedState: Flow<Any?> = combine(i, h, u5(null, 1) as suspend (Any?, Any?) -> Any?)

    /**
     * Set by orderAndPay only after processPayment returns without throwing.
     */
    val orderSummary = MutableStateFlow<OrderSummaryParams?>(null)

    val deliveryRequiredEvents = MutableSharedFlow<DeliveryMethodType?>()

    /**
     * Its clientToken is required by showKlarnaWidget; while the session or the token is null the
     * widget is not published.
     */
    val klarnaSession = MutableStateFlow<CreateKlarnaSession?>(null)

    val klarnaEvents = MutableSharedFlow<Any>()

    val sessionHolder = oR()

    /**
     * With replay 1 and DROP_OLDEST, emit never suspends and a late collector still receives the
     * newest error.
     */
    val errorEvents = MutableSharedFlow<Any>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    var couponCode = ""

    /**
     * While null, selecting the card method opens the PayU widget. Once set, updateCardData copies
     * its image and description onto the card method.
     */
    val googlePayPayment = MutableStateFlow<WJ?>(null)

    /**
     * Sent together with the order hash by payByBlik.
     */
    val blikCode = MutableStateFlow("")

    /**
     * payByBlik moves this from LOADING to SUCCESS or FAILURE.
     */
    val blikStatus = MutableStateFlow<Tx?>(null)

    /**
     * Becomes the unavailability text of the in-store method when xH1.O of the checkout exceeds 3.
     */
    var inStoreDeliveryToManyItems = ""

    /**
     * Becomes the unavailability text of the in-store method when xH1.O is at most 3 but the shop
     * list is empty.
     */
    var inStoreNotAvailable = ""

    /**
     * Filled by loadUserData. When it is empty, updateCheckout marks in-store delivery unavailable
     * and autoSelectSingleMethods resets an in-store selection.
     */
    val shopList = MutableStateFlow<List<*>>(vr0.b)

    /**
     * Its name becomes the description of Klarna methods, and showKlarnaWidget returns early while
     * this is null.
     */
    val klarnaCategory = MutableStateFlow<KlarnaPaymentMethodCategory?>(null)

    val klarnaCategories = MutableStateFlow<List<*>>(vr0.b)

    /**
     * Written at the start of showKlarnaWidget, so it changes even when the widget is not shown.
     */
    val klarnaAddressJson = MutableStateFlow<Any?>(null)

    /**
     * Handed to the Klarna widget inside the Tz built by showKlarnaWidget.
     */
    val klarnaListener = Ti1(HR(this))

    val pendingPaymentState = MutableStateFlow<Any?>(null)

    init {
        // Runs in viewModelScope, so it is cancelled when the view model is cleared.
        viewModelScope.launch(block = KR(this, null) as suspend CoroutineScope.() -> Unit)
    }

    fun useBillingAsShippingAddress() {
        // Needs a selected billing address: with none, the !! throws NullPointerException.
        // selectShippingAddress does nothing when the ids already match.
        val billingId = checkoutState.value.g?.id
        selectShippingAddress(billingId!!)
    }

    suspend fun loadInitialData() {
        // Passing true marks this as the initial load for the address step launched by
        // loadUserData. collect returns only when the ads flow completes, and errors from that
        // flow go to the catch handler rather than to the caller.
        loadUserData(true)
        ((getAdsVisibleListUseCase.a as Ns0).b as ProtoDataStore).adsVisibleList()
            .catch(id(7, this, null) as suspend FlowCollector<Nothing>.(Throwable) -> Unit)
            .collect(rI2(this, 7))
    }

    suspend fun handleCouponResult(code: String, result: gm) {
        // A non-null b goes to the coupon view model and is tracked as not applied. A null a ends
        // here without any change.
        val couponInfo = result.b
        val couponViewModel = discountCouponViewModel
        if (couponInfo != null) {
            couponViewModel.r(couponInfo)
            trackCouponApplied(code, false)
            return
        }
        val checkout = result.a ?: return
        // Clears the coupon input fields before the new checkout is applied.
        couponViewModel.k.value = ""
        couponViewModel.m.value = null
        couponViewModel.l.value = vr0.b
        couponViewModel.n.value = false
        couponViewModel.j()
        // Applying the checkout goes through address assignment and validation, and the payment
        // widget is reset afterwards.
        updateCheckout(checkout)
        resetPaymentWidget()
        g.value = ResPositiveMessage(pl.jaltavik.eobuwieapp.R.string.checkout_checkout_label_promo_code_added)
        // Runs after updateCheckout, so the tracked prices and the applied flag come from the
        // updated snapshot.
        trackCouponApplied(code, checkoutState.value.d.appliedCoupon != null)
    }

    suspend fun loadKlarnaWidget() {
        try {
            showKlarnaWidget()
        } catch (e: Exception) {
            // Failures are reported and not rethrown, and k() runs whether or not the widget
            // loads.
            h(e, true)
            KW1.M0(e.message ?: "", "klarna_payment_flow_server_error")
        } finally {
            k()
        }
    }

    fun onPaymentMethodSelected(method: PaymentMethod) {
        // The card widget opens only while no card data is known. The Klarna coroutine starts only
        // when no category is chosen and the selected method in state has the Klarna code and no
        // additionalInfo. In every other case nothing happens.
        if (KW1.F0(method) && googlePayPayment.value == null) {
            showPayUCardWidget()
        } else if (KW1.D0(method) && klarnaCategory.value == null) {
            if (checkoutState.value.h?.code == PaymentType.KLARNA.code) {
                if (checkoutState.value.h?.additionalInfo == null) {
                    viewModelScope.launch(block = AR(this, null) as suspend CoroutineScope.() -> Unit)
                }
            }
        }
    }

    fun autoSelectSingleMethods(checkout: sP) {
        // The delivery branches are exclusive: an in-store selection is reset through UR, or a
        // lone method is auto-selected. A lone in-store method is skipped when xH1.O exceeds 3;
        // with xH1.O equal to 4 and one in-store method, no delivery method is selected.
        val shops = shopList.value
        // In-store delivery is offered only for up to three items and when stores are available.
        if ((xH1.O(checkout) > 3 || shops.isEmpty()) && checkout.e?.methodType is InStoreDeliveryType) {
            val resetDelivery = UR(this, null)
            viewModelScope.launch(block = hS(this, resetDelivery, null) as suspend CoroutineScope.() -> Unit)
        } else {
            val deliveryMethods = checkout.b
            if (deliveryMethods.size == 1 &&
                (uW.H(deliveryMethods).type is InStoreDeliveryType && xH1.O(checkout) <= 3 ||
                    uW.H(deliveryMethods).type !is InStoreDeliveryType)
            ) {
                val method: DeliveryMethod = uW.H(deliveryMethods)
                viewModelScope.launch(block = VR(this, method, false, null) as suspend CoroutineScope.() -> Unit)
            }
        }
        // Runs whatever happened on the delivery side, so a single payment method is always
        // auto-selected.
        val paymentMethods = checkout.c
        if (paymentMethods.size == 1) {
            val method: PaymentMethod = uW.H(paymentMethods)
            viewModelScope.launch(block = WR(this, method, false, null) as suspend CoroutineScope.() -> Unit)
        }
    }

    fun checkPickupPointSelected() {
        // The checks run in order and at most one event is emitted. A type that passes an earlier
        // branch's null check can still reach the last branch if it is a ParcelShopDeliveryType.
        // Emitting in a new coroutine keeps this function non-suspending.
        if (checkoutState.value.e?.methodType is InStoreDeliveryType && checkoutState.value.l == null) {
            viewModelScope.launch { deliveryRequiredEvents.emit(InStoreDeliveryType.INSTANCE) }
        } else if (checkoutState.value.e?.methodType is DpdParcelShopDeliveryType && checkoutState.value.j == null) {
            viewModelScope.launch { deliveryRequiredEvents.emit(DpdParcelShopDeliveryType.INSTANCE) }
        } else if ((checkoutState.value.e?.methodType is InpostOldDeliveryType ||
                checkoutState.value.e?.methodType is ParcelShopDeliveryType.InpostNewDeliveryType) &&
            checkoutState.value.i == null
        ) {
            viewModelScope.launch { deliveryRequiredEvents.emit(checkoutState.value.e?.methodType) }
        } else if (checkoutState.value.e?.methodType is ParcelShopDeliveryType && checkoutState.value.k == null) {
            viewModelScope.launch { deliveryRequiredEvents.emit(checkoutState.value.e?.methodType) }
        }
    }

    fun onShippingSameToggle() {
        // Derived from the current address ids rather than by flipping the previous flag.
        differentBillingAddress.value = !isSameAsShippingAddress()
    }

    fun resetPaymentWidget() {
        uiState.value = fz.a
    }

    suspend fun saveAgreementDecisions() {
        // The list of decisions is cast without a check. Only selected consents are sent, together
        // with the user's email. A failure here propagates to orderAndPay, so no order is placed.
        val decisions = agreementDecisions.b.value as List<Agreement>
        val accepted = decisions.filter { it.isConsentSelected }
        if (accepted.isEmpty()) {
            return
        }
        val user = userState.value
        (createAgreementDecisionUseCase.a as AgreementRepository).api
            .createAgreementDecisions(user.email, accepted)
    }

    suspend fun reportIncompleteAddress(reason: String) {
        // Emits the default error message and then hands an IllegalStateException carrying the
        // reason to Xy0.b.
        e.emit(StandardErrorMessages.default)
        Xy0.b(IllegalStateException("Address is incomplete: $reason"))
    }

    suspend fun getSuccessUrl(): String {
        // If a() returns X, the result is X followed by /checkout/success.
        val webStoreUrl = getWebStoreUrlUseCase.a()
        return "$webStoreUrl/checkout/success"
    }

    fun findGooglePayPosId(): String? {
        // Matches the first method for which KW1.F0 is true or whose code is the Google Pay code.
        // The POS id is returned only when that method's additionalData is PayUAdditionalInfo, and
        // null otherwise.
        val method = checkoutState.value.c.firstOrNull {
            KW1.F0(it) || it.code == PaymentType.GOOGLE_PAY.code
        }
        return (method?.additionalData as? PayUAdditionalInfo)?.posId
    }

    fun findSelectedDeliveryMethod(): DeliveryMethod? {
        // Returns null when no delivery method is marked as selected.
        return checkoutState.value.b.firstOrNull { it.isSelected }
    }

    /**
     * Returning the Job lets a caller join or cancel the reload.
     */
    fun reloadPaymentMethods(force: Boolean): Job =
        viewModelScope.launch(block = yR(this, force, null) as suspend CoroutineScope.() -> Unit)

    suspend fun loadUserData(isInitialLoad: Boolean) {
        // User data and shops are awaited in turn before any event is sent. If either call throws,
        // no event from this block is emitted and the catch reports the error without rethrowing.
        o()
        try {
            userState.value = (getUserDataUseCase.a as AddressRepository).getUserData()
            shopList.value = (getStorePickupPlacesUseCase.a as CheckoutRepository).getStorePickupPlaces()
            viewModelScope.launch { billingAddressEvents.emit(!hasSavedAddresses()) }
            val incompleteBillingAddress = userState.value.incompleteAddresses.firstOrNull {
                it.isDefaultBilling == true
            }
            // An incomplete default billing address takes precedence, and the tR step is skipped.
            // For example, one complete address and no incomplete ones emits false and launches
            // both tR and wR.
            if (incompleteBillingAddress != null) {
                viewModelScope.launch { incompleteAddressEvents.emit(gq0(incompleteBillingAddress.id)) }
            } else if (hasSavedAddresses()) {
                viewModelScope.launch(block = tR(this, isInitialLoad, null) as suspend CoroutineScope.() -> Unit)
            }
            viewModelScope.launch(block = wR(this, null) as suspend CoroutineScope.() -> Unit)
        } catch (e: Exception) {
            h(e, false)
            l()
        }
    }

    /** True when the user has an address other than the selected shipping address. */
    fun hasAlternativeShippingAddress(): Boolean {
        // With no shipping address selected, the id is null, so any saved address makes this true.
        // With no saved addresses it is false.
        return userState.value.addresses.any { it.id != checkoutState.value.f?.id }
    }

    /** True when the user has an address other than the selected billing address. */
    fun hasAlternativeBillingAddress(): Boolean {
        return userState.value.addresses.any { it.id != checkoutState.value.g?.id }
    }

    fun hasSavedAddresses(): Boolean {
        // Incomplete addresses count as saved too.
        return userState.value.addresses.isNotEmpty() || userState.value.incompleteAddresses.isNotEmpty()
    }

    suspend fun showKlarnaWidget() {
        val billing = checkoutState.value.g
        val shipping = checkoutState.value.f
        klarnaAddressJson.value = formatAddressToJsonUseCase.a(billing, shipping)
        // The session and category checks come after the address JSON update, so those early
        // returns leave the JSON updated.
        val clientToken = klarnaSession.value?.clientToken ?: return
        val category = klarnaCategory.value ?: return
        val listener = klarnaListener
        val successUrl = getSuccessUrl()
        paymentOutcome.value = Tz(listener, category.identifier, successUrl, clientToken)
        // The state switches only after paymentOutcome holds the new parameters.
        uiState.value = hz.a
    }

    fun trackCouponApplied(code: String, isApplied: Boolean) {
        val productsPrice = checkoutState.value.d.productsPrice.amount
        val priceWithDiscount = checkoutState.value.d.productPriceWithDiscount()
        // The event carries the code, the applied flag, the products price and the discounted
        // price of the current snapshot.
        val event = bP0(code, isApplied, productsPrice, priceWithDiscount)
        // When sz2.g is null, nothing is tracked.
        val tracker = sz2.g
        if (tracker != null) {
            if ((event as Any) is SP0) {
                tracker.e = tracker.d
                tracker.d = (event as SP0).a_3
            }
            for (listener in tracker.a as List<oc>) {
                try {
                    listener.f(tracker.e, tracker.d, event)
                } catch (e: Exception) {
                    // A listener's exception is handed to fc.a, so the remaining listeners still
                    // run.
                    fc.a(e)
                }
            }
        }
    }

    fun emitSummaryAddresses() {
        val shippingId = checkoutState.value.f?.id
        val type = DefaultAddressType.SHIPPING_ADDRESS
        val billingId = checkoutState.value.g?.id
        // The type is always the shipping address type. Both ids may be null.
        viewModelScope.launch { addressSelectionEvents.emit(Sw2(type, shippingId, billingId)) }
    }

    suspend fun payByKlarna(orderNumber: String, params: PaymentParams?) {
        val paymentType = params?.paymentType
        // require throws IllegalArgumentException. A null params fails here, because its payment
        // type is then null.
        require(paymentType == PaymentType.KLARNA) { "Payment type is not klarna: $paymentType" }
        val paymentToken = params?.paymentToken
        // Both null and blank tokens are rejected before any network call.
        require(!paymentToken.isNullOrBlank()) { "Klarna payment token cannot be null or blank" }
        val successUrl = getSuccessUrl()
        (payByKlarnaUseCase.a as KlarnaPaymentRepository).payByKlarna(orderNumber, successUrl, paymentToken)
    }

    suspend fun payByBlik(orderHash: String) {
        // Exceptions are swallowed into FAILURE, so orderAndPay still publishes the order summary
        // after a failed BLIK payment.
        blikStatus.value = Tx.LOADING
        try {
            (payUPlaceOrderByBlikUseCase.a as BlikPaymentRepository).api
                .placeOrderByBlik(orderHash, blikCode.value)
            blikStatus.value = Tx.SUCCESS
        } catch (e: Exception) {
            blikStatus.value = Tx.FAILURE
        }
    }

    suspend fun processPayment(params: OrderSummaryParams, paymentParams: PaymentParams?) {
        // Payment types other than BLIK and Klarna need no further step here.
        when (params.selectedPaymentType) {
            PaymentSummaryType.PAY_BY_BLIK -> payByBlik(params.orderHash)
            PaymentSummaryType.KLARNA -> payByKlarna(params.orderNumber, paymentParams)
            else -> Unit
        }
    }

    suspend fun validateSelectedAddresses(checkout: sP) {
        // The checks are independent: when both addresses are missing, two errors are reported,
        // billing first.
        if (checkout.g == null) {
            reportIncompleteAddress("selectedBilling address is null")
        }
        if (checkout.f != null) {
            return
        }
        reportIncompleteAddress("selectedShippingAddress address is null")
    }

    fun selectShippingAddress(addressId: Int) {
        // Does nothing when the address is already the selected shipping address.
        if (checkoutState.value.f?.id != addressId) {
            viewModelScope.launch(block = bS(this, addressId, null) as suspend CoroutineScope.() -> Unit)
        }
    }

    fun showPayUCardWidget() {
        // paymentOutcome is set before uiState, as in showKlarnaWidget.
        paymentOutcome.value = sz(findGooglePayPosId())
        uiState.value = bz.a
    }

    suspend fun orderAndPay(paymentParams: PaymentParams?) {
        // The steps must run in this order: consents, order, MR launch, summary, payment, state,
        // eS launch. A failure at any step skips the rest, so a Klarna require failure leaves
        // orderSummary unset.
        try {
            saveAgreementDecisions()
            val orderResult: UR1 = (orderAndPayUseCase.a as CheckoutRepository).orderAndPay()
            viewModelScope.launch(block = MR(this, orderResult, null) as suspend CoroutineScope.() -> Unit)
            val summaryParams = createOrderSummaryParams(orderResult)
            processPayment(summaryParams, paymentParams)
            orderSummary.value = summaryParams
            viewModelScope.launch(block = eS(this, null) as suspend CoroutineScope.() -> Unit)
        } catch (e: Exception) {
            h(e, true)
            KW1.M0(e.message ?: "", "order_and_pay_server_error")
        } finally {
            // k() runs on success and on failure.
            k()
        }
        // Runs after every outcome, because all exceptions are caught above.
        KW1.J0("", true)
    }

    suspend fun assignDefaultAddresses(checkout: sP): sP {
        // The billing id is the default billing address when it exists among the addresses, else
        // uW.J of the address list. For example, defaultBillingAddressId 7 with addresses 3 and 7
        // gives 7.
        val defaultBillingAddress = userState.value.addresses.firstOrNull {
            val defaultBillingAddressId = userState.value.defaultBillingAddressId
            defaultBillingAddressId != null && it.id == defaultBillingAddressId
        }
        val billingAddressId: Int? = if (defaultBillingAddress != null) {
            defaultBillingAddress.id
        } else {
            uW.J(userState.value.addresses)?.id
        }
        val addressesMessage = "billingAddress: " + checkout.g + " shippingAddress: " + checkout.f +
            " defaultBillingAddress: " + billingAddressId
        val logger = Xy0.b
        // The message is passed to each entry of Xy0.b's list, and logging is skipped when Xy0.b
        // is null.
        if (logger != null) {
            for (tree in logger.a as List<UF0>) {
                tree.a().a.b(Us1(addressesMessage, ix1.d()).a)
            }
        }
        // Without any usable address, the checkout is returned unchanged after asking for a
        // billing address.
        if (billingAddressId == null) {
            viewModelScope.launch { billingAddressEvents.emit(true) }
            return checkout
        }
        val withBilling: sP
        // An existing billing id is kept. Otherwise the chosen id is set through the repository.
        if (checkout.g?.id != null) {
            withBilling = checkout
        } else {
            withBilling = (setBillingAddressUseCase.a as CheckoutRepository)
                .setBillingAddress(billingAddressId, Lz2(setBillingAddressUseCase, null))
            val billingMessage = "billingAddress: " + withBilling.g
            val billingLogger = Xy0.b
            if (billingLogger != null) {
                for (tree in billingLogger.a as List<UF0>) {
                    tree.a().a.b(Us1(billingMessage, ix1.d()).a)
                }
            }
        }
        if (checkout.f?.id != null) {
            return withBilling
        }
        // The shipping address is set to the same id as the billing address. When both were
        // missing, the checkout returned by this call is the result.
        val withShipping: sP = (setShippingAddressUseCase.a as CheckoutRepository)
            .setShippingAddress(billingAddressId, xA2(setShippingAddressUseCase, null))
        val shippingMessage = "shippingAddress: " + withShipping.f
        val shippingLogger = Xy0.b
        if (shippingLogger != null) {
            for (tree in shippingLogger.a as List<UF0>) {
                tree.a().a.b(Us1(shippingMessage, ix1.d()).a)
            }
        }
        return withShipping
    }

    suspend fun updateCheckout(newCheckout: sP) {
        val items = newCheckout.a_3
        // Evaluated before any address work, so the flag updates even if the address calls throw.
        outOfStock.value = items.isEmpty() || items.any { it.quantity > it.countOfStock }
        var checkout = assignDefaultAddresses(newCheckout)
        validateSelectedAddresses(checkout)
        val shops = shopList.value
        // In-store delivery is offered only for up to three items and when stores are available.
        if (xH1.O(checkout) <= 3 && shops.isNotEmpty()) {
            checkoutState.value = checkout
            updateCardData(googlePayPayment.value)
            updateKlarnaCategory(klarnaCategory.value)
            return
        }
        // For example, xH1.O of 5 selects inStoreDeliveryToManyItems, and 2 with no shops selects
        // inStoreNotAvailable.
        val unavailableMessage = if (xH1.O(checkout) <= 3) inStoreNotAvailable else inStoreDeliveryToManyItems
        val deliveryMethods = uW.r0(checkout.b)
        val inStoreMethod = deliveryMethods.firstOrNull { it.type is InStoreDeliveryType }
        val disabledInStoreMethod = inStoreMethod?.copy(
            isAvailable = false,
            unavailabilityMessage = unavailableMessage,
        )
        if (disabledInStoreMethod != null) {
            // Removing and re-adding moves the disabled in-store method to the end of the list.
            deliveryMethods.remove(inStoreMethod)
            deliveryMethods.add(disabledInStoreMethod)
            checkout = sP.a(checkout, deliveryMethods, null, 8189)
        }
        checkoutState.value = checkout
        // Card data and the Klarna category name are reapplied to the newly published method list.
        updateCardData(googlePayPayment.value)
        updateKlarnaCategory(klarnaCategory.value)
    }

    fun updateKlarnaCategory(category: KlarnaPaymentMethodCategory?) {
        val value = checkoutState.value
        // A null category clears the description of Klarna methods.
        val paymentMethods = checkoutState.value.c.map { method ->
            if (KW1.D0(method)) {
                method.copy(additionalDescription = category?.name)
            } else {
                method
            }
        }
        checkoutState.value = sP.a(value, null, paymentMethods, 8187)
    }

    fun updateCardData(cardData: WJ?) {
        // Null card data leaves the state untouched.
        if (cardData != null) {
            val value = checkoutState.value
            val paymentMethods = checkoutState.value.c.map { method ->
                if (KW1.F0(method)) {
                    method.copy(additionalImageUrl = cardData.b, additionalDescription = cardData.a_3)
                } else {
                    method
                }
            }
            checkoutState.value = sP.a(value, null, paymentMethods, 8187)
        }
    }

    override fun d() {
        // Forwards to the coupon view model.
        discountCouponViewModel.c()
    }

    fun isSameAsShippingAddress(): Boolean {
        // True when both ids are null as well.
        val shippingId = checkoutState.value.f?.id
        return shippingId == checkoutState.value.g?.id
    }

    fun createOrderSummaryParams(orderResult: UR1): OrderSummaryParams {
        // The selected payment method must have a code: otherwise the !! throws
        // NullPointerException. The summary type is derived from that code through l71.y0.
        val first = orderResult.b
        val paymentType = l71.y0(checkoutState.value.h?.code)
        val code = checkoutState.value.h?.code
        val second = orderResult.a_3
        return OrderSummaryParams(first, second, paymentType, code!!)
    }
}
