/*
 * Wraps the checkout and CMS service APIs in suspend functions. Each function converts app-level
 * values into API request models, calls one endpoint, and maps the reply back into an app response
 * type. Calls that read or change the checkout (fetch, addresses, delivery, payment method, gift
 * cards) hand the mapped response to one of two private helpers. Those helpers publish the cart's
 * gift cards as cashback info into the shared StateHolder's stateFlow. Order creation, payment
 * status, repayment, Klarna data, places, delivery points and the CMS page are returned without
 * touching that state. Errors from the API calls reach the caller, but a failure while publishing
 * the state is swallowed and the response is still returned.
 */
package checkout3

import checkout2.AddressSource
import addressform.toKlarnaData
import app.cms2.CmsPageLayoutData
import app.money.Price
import addressmapping.toApiUserAddressId
import apimapping.toApiAddressType
import apimapping.toApiPaymentMethodCode
import analytics.properties.StateHolder
import cashbackmapping.mapToCashbackInfoState
import checkout2.CheckoutChecksum
import checkout2.CheckoutResponse
import checkout2.DeliveryMethodCode
import checkout2.DeliveryMethodId
import checkout2.DeliveryPointDetails
import checkout2.DeliveryPointId
import checkout2.FormFailureType
import checkout2.KlarnaAdditionalDataResponse
import checkout2.MinimalCheckoutResponse
import checkout2.NewOrderResponse
import checkout2.OrderHash
import checkout2.PaymentDeliveryType
import checkout2.PaymentAdditionalData
import checkout2.PaymentMethodCode
import checkout2.PaymentStatusResponse
import checkout2.RepaymentResponse
import cmspages.toPageLayout
import checkoutmapping.mapCheckoutResponse
import checkoutmapping.mapPaymentStatus
import checkoutmapping.toDeliveryMethodCode
import checkoutmapping.toPlaces
import checkoutmapping.toApiAmount
import checkoutmapping.toDeliveryPoints
import checkoutmapping.toNewOrderResponse
import checksummapping.toApiCheckoutChecksum
import com.valvotra.api.model.APIAddGiftCardRequest
import com.valvotra.api.model.APICreateOrderRequest
import com.valvotra.api.model.APICreateUserAddressRequest
import com.valvotra.api.model.APIEnableGiftCardRequest
import com.valvotra.api.model.APIGiftCardNumber
import com.valvotra.api.model.APIGiftCardPin
import com.valvotra.api.model.APIPostcode
import com.valvotra.api.model.APISetDeliveryMethodRequest
import com.valvotra.api.model.APISetDeliveryPointRequest
import com.valvotra.api.model.APISetGiftCardAmountToUseRequest
import com.valvotra.api.model.APISetPaymentMethodRequest
import com.valvotra.api.model.APIUpdateUserAddressRequest
import com.valvotra.api.model.APIUserAddressId
import conversion.toApiDeliveryMethodId
import conversion.toWebviewPayment
import deliverypointmapping.toApiDeliveryPointId
import minimalcheckoutmapping.mapMinimalCheckoutResponse
import ordermapping.toAPIDeliveryType
import ordermapping.toApiOrderHash
import app.mapper.toCreateUserAddress
import app.mapper.toPaymentAdditionalData
import services.CheckoutService
import services.CmsService
import app.pricing.StoreId
import storemapping.toApiStoreId
import app.user.UserAddressId

/**
 * Repository handling checkout-related API operations
 */
class CheckoutRepository(
    private val checkoutService: CheckoutService,
    private val cmsService: CmsService,
    private val jalreNoCashbackTracker: StateHolder
) {
    /**
     * Fetches the full checkout and pushes its gift cards into the cashback state before
     * returning. Because `also` returns its receiver, the caller still gets the mapped
     * CheckoutResponse.
     */
    suspend fun getCheckout(): CheckoutResponse {
        return checkoutService.getApi().getCheckout().mapCheckoutResponse()
            .also { checkoutResponse ->
                storeGiftCards(checkoutResponse)
            }
    }

    /**
     * Selecting a payment method returns the minimal checkout shape, so the gift cards are read
     * from that shape through storeGiftCardsFromMinimal rather than storeGiftCards.
     */
    suspend fun setPaymentMethod(
        paymentMethodCode: PaymentMethodCode
    ): MinimalCheckoutResponse {
        val apiPaymentMethod = paymentMethodCode.toApiPaymentMethodCode()
        val request = APISetPaymentMethodRequest(code = apiPaymentMethod)
        return checkoutService.getApi().setPaymentMethod(request)
            .mapMinimalCheckoutResponse()
            .also { minimalCheckoutResponse ->
                storeGiftCardsFromMinimal(minimalCheckoutResponse)
            }
    }

    /**
     * storeId and paymentDeliveryType may be null. The nullable-receiver mappers toApiStoreId and
     * toAPIDeliveryType are called on them directly, so those mappers decide what a missing store
     * or payment type becomes in the request.
     */
    suspend fun setDeliveryMethod(
        deliveryMethodId: DeliveryMethodId,
        storeId: StoreId?,
        paymentDeliveryType: PaymentDeliveryType?
    ): MinimalCheckoutResponse {
        val apiDeliveryMethodId = deliveryMethodId.toApiDeliveryMethodId()

        val apiStoreId = storeId.toApiStoreId()

        val apiDeliveryType = paymentDeliveryType.toAPIDeliveryType()

        val request = APISetDeliveryMethodRequest(
            id = apiDeliveryMethodId,
            storeId = apiStoreId,
            paymentType = apiDeliveryType
        )
        return checkoutService.getApi().setDeliveryMethod(request)
            .mapMinimalCheckoutResponse()
            .also { minimalCheckoutResponse ->
                storeGiftCardsFromMinimal(minimalCheckoutResponse)
            }
    }

    /**
     * The delivery method code is sent separately as `code`, while the optional point and store
     * ids travel together in the request body. Both ids may be null and are passed through their
     * nullable-receiver mappers.
     */
    suspend fun setDeliveryPoint(
        deliveryMethodCode: DeliveryMethodCode,
        deliveryPointId: DeliveryPointId?,
        storeId: StoreId?
    ): MinimalCheckoutResponse {
        val apiDeliveryMethodCode = deliveryMethodCode.toDeliveryMethodCode()

        val apiDPId = deliveryPointId.toApiDeliveryPointId()
        val apiStoreId = storeId.toApiStoreId()
        val deliveryPointRequest = APISetDeliveryPointRequest(
            id = apiDPId,
            storeId = apiStoreId
        )

        return checkoutService.getApi().setDeliveryPoint(
            code = apiDeliveryMethodCode,
            body = deliveryPointRequest
        ).mapMinimalCheckoutResponse()
            .also { minimalCheckoutResponse ->
                storeGiftCardsFromMinimal(minimalCheckoutResponse)
            }
    }

    /**
     * The FormFailureType argument is mapped to the API address type that the new address is
     * created under. The full checkout returned by the server then refreshes the cashback state.
     */
    suspend fun createAddress(
        addressType: FormFailureType,
        address: AddressSource
    ): CheckoutResponse {
        val apiAddressType = addressType.toApiAddressType()
        val mappedAddress = address.toCreateUserAddress()
        val request = APICreateUserAddressRequest(
            addressType = apiAddressType,
            address = mappedAddress
        )
        return checkoutService.getApi().createCheckoutAddress(request).mapCheckoutResponse()
            .also { checkoutResponse ->
                storeGiftCards(checkoutResponse)
            }
    }

    /**
     * Only the address contents are sent, reusing the same toCreateUserAddress mapping as
     * creation. The address type is not part of this request and is changed through setAddressType
     * instead.
     */
    suspend fun updateAddress(
        addressId: UserAddressId,
        address: AddressSource
    ): CheckoutResponse {
        val apiUserAddressId = addressId.toApiUserAddressId()
        val apiMappedAddress = address.toCreateUserAddress()
        val request = APIUpdateUserAddressRequest(address = apiMappedAddress)
        return checkoutService.getApi()
            .updateCheckoutAddress(
                id = apiUserAddressId,
                body = request
            ).mapCheckoutResponse()
            .also { checkoutResponse ->
                storeGiftCards(checkoutResponse)
            }
    }

    suspend fun setAddressType(
        addressId: UserAddressId,
        addressType: FormFailureType
    ): CheckoutResponse {
        // The API id is built directly from addressId.value here, whereas updateAddress goes
        // through toApiUserAddressId.
        val apiUserAddressId = APIUserAddressId(addressId.value)
        val apiAddressType = addressType.toApiAddressType()
        return checkoutService.getApi()
            .setCheckoutAddressType(apiUserAddressId, apiAddressType).mapCheckoutResponse()
            .also { checkoutResponse ->
                storeGiftCards(checkoutResponse)
            }
    }

    /**
     * The checksum is required, while the payment method and additional data may be null.
     * Additional data is mapped only when present, otherwise null is sent. Agreements are always
     * sent as null. The order response does not update the cashback state.
     */
    suspend fun createOrder(
        checksum: CheckoutChecksum,
        paymentMethodCode: PaymentMethodCode?,
        additionalData: PaymentAdditionalData?
    ): NewOrderResponse {
        val apiChecksum = checksum.toApiCheckoutChecksum()
        val apiPaymentMethod = paymentMethodCode.toApiPaymentMethodCode()
        val apiAdditionalData = additionalData?.toPaymentAdditionalData()
        val request = APICreateOrderRequest(
            checkoutChecksum = apiChecksum,
            paymentMethodCode = apiPaymentMethod,
            paymentAdditionalData = apiAdditionalData,
            agreements = null
        )
        return checkoutService.getApi().createOrder(request).toNewOrderResponse()
    }

    /**
     * Looks up the payment status of the order identified by its hash and maps the reply with
     * mapPaymentStatus.
     */
    suspend fun getPaymentStatus(
        orderHash: OrderHash
    ): PaymentStatusResponse {
        val apiOrderHash = orderHash.toApiOrderHash()
        return checkoutService.getApi().getPaymentStatus(apiOrderHash)
            .mapPaymentStatus()
    }

    /**
     * Takes no arguments and maps the API's Klarna additional data through toKlarnaData.
     */
    suspend fun getKlarnaData(

    ): KlarnaAdditionalDataResponse {
        return checkoutService.getApi()
            .getKlarnaAdditionalData()
            .toKlarnaData()
    }

    /**
     * Calls the repayOrder endpoint for the given order hash and converts the reply with
     * toWebviewPayment into a RepaymentResponse.
     */
    suspend fun getRepayment(
        orderHash: OrderHash
    ): RepaymentResponse {
        val apiOrderHash = orderHash.toApiOrderHash()
        return checkoutService.getApi().repayOrder(apiOrderHash).toWebviewPayment()
    }

    suspend fun addGiftCard(
        code: String,
        pin: String?
    ): MinimalCheckoutResponse {
        val apiCode = APIGiftCardNumber(code)
        // A null pin stays null instead of being wrapped, so cards without a pin can be added.
        val apiPin = pin?.let(::APIGiftCardPin)
        val request = APIAddGiftCardRequest(
            cardNumber = apiCode,
            cardPin = apiPin
        )
        return checkoutService.getApi().addGiftCard(request)
            .mapMinimalCheckoutResponse()
            .also { minimalCheckoutResponse ->
                storeGiftCardsFromMinimal(minimalCheckoutResponse)
            }
    }

    suspend fun setGiftCardEnabled(
        code: String,
        enable: Boolean
    ): MinimalCheckoutResponse {
        val apiCode = APIGiftCardNumber(code)
        // The card is addressed by its number, and the body carries only the enable flag. Passing
        // false sends the same call with false.
        return checkoutService.getApi().enableGiftCard(
            cardNumber = apiCode,
            body = APIEnableGiftCardRequest(enable)
        )
            .mapMinimalCheckoutResponse()
            .also { minimalCheckoutResponse ->
                storeGiftCardsFromMinimal(minimalCheckoutResponse)
            }
    }

    suspend fun setGiftCardAmount(
        code: String,
        amount: Price
    ): MinimalCheckoutResponse {
        val apiCode = APIGiftCardNumber(code)
        // The Price is converted by toApiAmount into the amount of this card to apply to the
        // order.
        return checkoutService.getApi().setGiftCardAmountToUse(
            cardNumber = apiCode,
            body = APISetGiftCardAmountToUseRequest(valueToUse = amount.toApiAmount())
        )
            .mapMinimalCheckoutResponse()
            .also { minimalCheckoutResponse ->
                storeGiftCardsFromMinimal(minimalCheckoutResponse)
            }
    }

    suspend fun searchPlaces(
        postcode: String
    ): List<String> {
        // The postcode string is wrapped unchanged, and the reply is flattened by toPlaces into a
        // plain list of strings.
        return checkoutService.getApi().getPlaces(APIPostcode(postcode))
            .toPlaces()
    }

    suspend fun getDeliveryPoints(
        deliveryMethodCode: DeliveryMethodCode
    ): List<DeliveryPointDetails> {
        val apiDeliveryMethodCode = deliveryMethodCode.toDeliveryMethodCode()
        // Uses the same toDeliveryMethodCode mapping as setDeliveryPoint, so both calls identify
        // the delivery method in the same way.
        return checkoutService.getApi().getDeliveryPoints(apiDeliveryMethodCode).toDeliveryPoints()
    }

    suspend fun getCmsPage(): CmsPageLayoutData {
        // This is the only call that goes through cmsService rather than checkoutService.
        return cmsService.getApi().getCheckoutFinalizePage()
            .toPageLayout()
    }

    /**
     * Overwrites the stateFlow value on every call, so the latest checkout response wins.
     * runCatching discards any exception thrown while mapping or assigning, which leaves the
     * previous state in place and never fails the surrounding API call.
     */
    private fun storeGiftCards(checkoutResponse: CheckoutResponse) {
        runCatching {
            jalreNoCashbackTracker.stateFlow.value =
                mapToCashbackInfoState(checkoutResponse.cartDetails.giftCards)
        }
    }

    /**
     * Same behaviour as storeGiftCards for the minimal response type. A separate helper is needed
     * because the two response types differ, even though both expose cartDetails.giftCards.
     */
    private fun storeGiftCardsFromMinimal(minimalCheckoutResponse: MinimalCheckoutResponse) {
        runCatching {
            jalreNoCashbackTracker.stateFlow.value =
                mapToCashbackInfoState(minimalCheckoutResponse.cartDetails.giftCards)
        }
    }
}
