package checkout3

import addressform.AddressSource
import addressform.toKlarnaData
import addressmapping.toApiUserAddressId
import apimapping.toApiAddressType
import apimapping.toApiPaymentMethodCode
import apimapping.toCmsPage
import analytics.properties.StateHolder
import cashbackmapping.mapToCashbackInfoState
import checkout2.CheckoutChecksum
import checkout2.CheckoutResponse
import checkout2.DeliveryMethodCode
import checkout2.DeliveryMethodId
import checkout2.DeliveryPointId
import checkout2.FormFailureType
import checkout2.MinimalCheckoutResponse
import checkout2.OrderHash
import checkout2.PaymentDeliveryType
import checkout2.PaymentMethodCode
import checkoutmapping.mapCheckoutResponse
import checkoutmapping.mapPaymentStatus
import checkoutmapping.toDeliveryMethodCode
import checkoutmapping.toPlaces
import checksummapping.toApiCheckoutChecksum
import com.bumptech.glide.c_2
import com.bumptech.glide.d_2
import com.facebook.imagepipeline.nativecode.b_2
import com.valvotra.api.model.APIAddGiftCardRequest
import com.valvotra.api.model.APICreateOrderRequest
import com.valvotra.api.model.APICreateUserAddressRequest
import com.valvotra.api.model.APIEnableGiftCardRequest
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
import io.sentry.config.a_2
import kotlin.jvm.internal.q_2
import minimalcheckoutmapping.mapMinimalCheckoutResponse
import ordermapping.toAPIDeliveryType
import ordermapping.toApiOrderHash
import pricing.Price
import requestmapping.toCreateUserAddress
import requestmapping.toPaymentAdditionalData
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
    suspend fun getCheckout(): CheckoutResponse {
        // Every call that returns cart details refreshes the cashback tracker from the same
        // response, so the gift card state follows the latest server cart. The refresh runs in
        // also, after mapping, and the mapped response is returned unchanged.
        return checkoutService.getApi().getCheckout().mapCheckoutResponse()
            .also { checkoutResponse ->
                storeGiftCards(checkoutResponse)
            }
    }

    suspend fun setPaymentMethod(
        paymentMethodCode: PaymentMethodCode
    ): MinimalCheckoutResponse {
        val apiPaymentMethod = paymentMethodCode.toApiPaymentMethodCode()
        val request = APISetPaymentMethodRequest(paymentMethodCode = apiPaymentMethod)
        // Changing the payment method returns only the minimal response, but that still carries
        // cartDetails, so the gift card state is refreshed from it as well.
        return checkoutService.getApi().setPaymentMethod(request)
            .mapMinimalCheckoutResponse()
            .also { minimalCheckoutResponse ->
                storeGiftCardsFromMinimal(minimalCheckoutResponse)
            }
    }

    suspend fun setDeliveryMethod(
        deliveryMethodId: DeliveryMethodId,
        storeId: StoreId?,
        paymentDeliveryType: PaymentDeliveryType?
    ): MinimalCheckoutResponse {
        val apiDeliveryMethodId = deliveryMethodId.toApiDeliveryMethodId()

        // A null storeId is passed through to the extension mapper, so the nullability handling
        // lives in toApiStoreId rather than here. The same applies to the delivery type.
        val apiStoreId = storeId.toApiStoreId()

        val apiDeliveryType = paymentDeliveryType.toAPIDeliveryType()

        val request = APISetDeliveryMethodRequest(
            deliveryMethodId = apiDeliveryMethodId,
            storeId = apiStoreId,
            deliveryType = apiDeliveryType
        )
        return checkoutService.getApi().setDeliveryMethod(request)
            .mapMinimalCheckoutResponse()
            .also { minimalCheckoutResponse ->
                storeGiftCardsFromMinimal(minimalCheckoutResponse)
            }
    }

    suspend fun setDeliveryPoint(
        deliveryMethodCode: DeliveryMethodCode,
        deliveryPointId: DeliveryPointId?,
        storeId: StoreId?
    ): MinimalCheckoutResponse {
        // The method code is sent as a separate argument to the API, apart from the request body.
        // The point id and the store id can both be null and go inside the body.
        val apiDeliveryMethodCode = deliveryMethodCode.toDeliveryMethodCode()

        val apiDPId = deliveryPointId.toApiDeliveryPointId()
        val apiStoreId = storeId.toApiStoreId()
        val deliveryPointRequest = APISetDeliveryPointRequest(
            deliveryPointId = apiDPId,
            storeId = apiStoreId
        )

        return checkoutService.getApi().setDeliveryPoint(
            deliveryMethodCode = apiDeliveryMethodCode,
            deliveryPoint = deliveryPointRequest
        ).mapMinimalCheckoutResponse()
            .also { minimalCheckoutResponse ->
                storeGiftCardsFromMinimal(minimalCheckoutResponse)
            }
    }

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

    suspend fun updateAddress(
        addressId: UserAddressId,
        address: AddressSource
    ): CheckoutResponse {
        val apiUserAddressId = addressId.toApiUserAddressId()
        val apiMappedAddress = address.toCreateUserAddress()
        val request = APIUpdateUserAddressRequest(address = apiMappedAddress)
        return checkoutService.getApi()
            .updateCheckoutAddress(
                addressId = apiUserAddressId,
                request = request
            ).mapCheckoutResponse()
            .also { checkoutResponse ->
                storeGiftCards(checkoutResponse)
            }
    }

    suspend fun setAddressType(
        addressId: UserAddressId,
        addressType: FormFailureType
    ): CheckoutResponse {
        // The API id is built straight from addressId.value here, not through toApiUserAddressId
        // as in updateAddress.
        val apiUserAddressId = APIUserAddressId(addressId.value)
        val apiAddressType = addressType.toApiAddressType()
        return checkoutService.getApi()
            .setCheckoutAddressType(apiUserAddressId, apiAddressType).mapCheckoutResponse()
            .also { checkoutResponse ->
                storeGiftCards(checkoutResponse)
            }
    }

    suspend fun createOrder(
        checksum: CheckoutChecksum,
        paymentMethodCode: PaymentMethodCode?,
        additionalData: a_2?
    ): OrderResponse {
        val apiChecksum = checksum.toApiCheckoutChecksum()
        // paymentMethodCode may be null here, unlike in setPaymentMethod, so
        // toApiPaymentMethodCode is called on a nullable receiver.
        val apiPaymentMethod = paymentMethodCode.toApiPaymentMethodCode()
        // Additional payment data is optional. When none is given, the request carries null and
        // toPaymentAdditionalData is never called.
        val apiAdditionalData = additionalData?.toPaymentAdditionalData()
        val request = APICreateOrderRequest(
            checksum = apiChecksum,
            paymentMethodCode = apiPaymentMethod,
            additionalData = apiAdditionalData
        )
        // Creating an order does not refresh the cashback tracker. Only the cart-returning calls
        // do.
        return q_2.e0(checkoutService.getApi().createOrder(request))
    }

    suspend fun getPaymentStatus(
        orderHash: OrderHash
    ): PaymentStatus {
        val apiOrderHash = orderHash.toApiOrderHash()
        // Payment status polling only reads data and leaves the cashback state alone.
        return checkoutService.getApi().getPaymentStatus(apiOrderHash)
            .mapPaymentStatus()
    }

    suspend fun getKlarnaData(

    ): KlarnaData {
        return checkoutService.getApi()
            .getKlarnaAdditionalData()
            .toKlarnaData()
    }

    suspend fun getRepayment(
        orderHash: OrderHash
    ): WebviewPayment {
        val apiOrderHash = orderHash.toApiOrderHash()
        // Repaying an order asks the server for a fresh payment, which is mapped to a
        // WebviewPayment that the app can open.
        return checkoutService.getApi().repayOrder(apiOrderHash).toWebviewPayment()
    }

    suspend fun addGiftCard(
        code: String,
        pin: String?
    ): MinimalCheckoutResponse {
        // The raw gift card code is wrapped once per request. The same wrapping is used in
        // addGiftCard, setGiftCardEnabled and setGiftCardAmount, so the code is sent to each
        // endpoint in one form.
        val apiCode = d_2.T(code)
        // pin is nullable, for cards without a PIN, and the nullable value is passed to the
        // wrapper as it is.
        val apiPin = b_2.Y(pin)
        val request = APIAddGiftCardRequest(
            code = apiCode,
            pin = apiPin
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
        val apiCode = d_2.T(code)
        return checkoutService.getApi().enableGiftCard(
            code = apiCode,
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
        val apiCode = d_2.T(code)
        return checkoutService.getApi().setGiftCardAmountToUse(
            code = apiCode,
            body = APISetGiftCardAmountToUseRequest(amount = amount.toApiAmount())
        )
            .mapMinimalCheckoutResponse()
            .also { minimalCheckoutResponse ->
                storeGiftCardsFromMinimal(minimalCheckoutResponse)
            }
    }

    suspend fun searchPlaces(
        postcode: String
    ): List<Place> {
        return checkoutService.getApi().getPlaces(APIPostcode(postcode))
            .toPlaces()
    }

    suspend fun getDeliveryPoints(
        deliveryMethodCode: DeliveryMethodCode
    ): List<DeliveryPoint> {
        val apiDeliveryMethodCode = deliveryMethodCode.toDeliveryMethodCode()
        // Delivery points are looked up per delivery method code, and the raw API list is mapped
        // to app DeliveryPoint values.
        return c_2.P(checkoutService.getApi().getDeliveryPoints(apiDeliveryMethodCode))
    }

    suspend fun getCmsPage(): CmsPage {
        // The finalize page comes from the CMS service, not the checkout API, which is why this
        // repository also holds cmsService.
        return cmsService.getApi().getCheckoutFinalizePage()
            .toCmsPage()
    }

    private fun storeGiftCards(checkoutResponse: CheckoutResponse) {
        // The update is wrapped in runCatching, so a problem in the cashback tracker can never
        // turn a successful checkout call into an error. The caller receives the response either
        // way, and the tracker may be left showing the previous state.
        runCatching {
            jalreNoCashbackTracker.state.updateState(
                mapToCashbackInfoState(checkoutResponse.cartDetails.giftCards)
            )
        }
    }

    private fun storeGiftCardsFromMinimal(minimalCheckoutResponse: MinimalCheckoutResponse) {
        // Any failure while updating the cashback state is swallowed by runCatching, so the
        // checkout response is still returned to the caller. A missing cartDetails or an exception
        // thrown by the state holder never fails the request that already succeeded.
        runCatching {
            jalreNoCashbackTracker.state.updateState(
                mapToCashbackInfoState(minimalCheckoutResponse.cartDetails.giftCards)
            )
        }
    }
}
