/*
 * Drives checkout step by step: payment and delivery method, delivery point, gift cards,
 * addresses, then order creation and payment follow-up. Most setters return the minimal checkout
 * model. The address calls and the plain checkout fetch return the full model, so a caller that
 * needs every detail after a setter must fetch again. Orders are then tracked by their order hash
 * for payment status and repayment.
 */
package app.network.api

import com.valvotra.api.model.APIAddGiftCardRequest
import com.valvotra.api.model.APICheckoutAddressType
import com.valvotra.api.model.APICheckoutResponse
import com.valvotra.api.model.APICreateOrderRequest
import com.valvotra.api.model.APICreateUserAddressRequest
import com.valvotra.api.model.APIDeliveryMethodCode
import com.valvotra.api.model.APIDeliveryPointsResponse
import com.valvotra.api.model.APIEnableGiftCardRequest
import com.valvotra.api.model.APIGiftCardNumber
import com.valvotra.api.model.APIKlarnaAdditionalDataResponse
import com.valvotra.api.model.APIMinimalCheckoutResponse
import com.valvotra.api.model.APINewOrderResponse
import com.valvotra.api.model.APIOrderHash
import com.valvotra.api.model.APIPaymentStatusResponse
import com.valvotra.api.model.APIPlacesListResponse
import com.valvotra.api.model.APIPostcode
import com.valvotra.api.model.APIRepaymentResponse
import com.valvotra.api.model.APISetDeliveryMethodRequest
import com.valvotra.api.model.APISetDeliveryPointRequest
import com.valvotra.api.model.APISetGiftCardAmountToUseRequest
import com.valvotra.api.model.APISetPaymentMethodRequest
import com.valvotra.api.model.APIUpdateUserAddressRequest
import com.valvotra.api.model.APIUserAddressId
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface CheckoutApi {

    /**
     * Stores the chosen payment method on the server and returns only the minimal checkout state.
     */
    @POST("/api/checkout/payment-method")
    suspend fun setPaymentMethod(@Body body: APISetPaymentMethodRequest): APIMinimalCheckoutResponse

    /**
     * The postcode goes into the path through its string form and is URL-encoded, so characters
     * such as spaces are escaped.
     */
    @GET("/api/checkout/places/{postcode}")
    suspend fun getPlaces(@Path("postcode") postcode: APIPostcode): APIPlacesListResponse

    @POST("/api/checkout/delivery-method")
    suspend fun setDeliveryMethod(@Body body: APISetDeliveryMethodRequest): APIMinimalCheckoutResponse

    /**
     * A gift card is added once by its body and is then addressed by card number in the path for
     * enabling and for setting the amount to use.
     */
    @POST("/api/checkout/gift-card")
    suspend fun addGiftCard(@Body body: APIAddGiftCardRequest): APIMinimalCheckoutResponse

    /**
     * The card number in the path chooses the card, and the body carries the enable request.
     */
    @PUT("/api/checkout/gift-card/{cardNumber}/enable")
    suspend fun enableGiftCard(
        @Path("cardNumber") cardNumber: APIGiftCardNumber,
        @Body body: APIEnableGiftCardRequest
    ): APIMinimalCheckoutResponse

    /**
     * Sets how much of the gift card to use. It must follow addGiftCard, because the card is found
     * by the number in the path.
     */
    @PUT("/api/checkout/gift-card/{cardNumber}/set-amount-to-use")
    suspend fun setGiftCardAmountToUse(
        @Path("cardNumber") cardNumber: APIGiftCardNumber,
        @Body body: APISetGiftCardAmountToUseRequest
    ): APIMinimalCheckoutResponse

    /**
     * Creates an address during checkout and returns the full checkout model, unlike the payment
     * and delivery setters.
     */
    @POST("/api/checkout/address")
    suspend fun createCheckoutAddress(@Body body: APICreateUserAddressRequest): APICheckoutResponse

    /**
     * Both path values are filled from their typed arguments, so one address id can be bound to
     * whichever address type the caller passes.
     */
    @PUT("/api/checkout/address/{id}/set/{addressType}")
    suspend fun setCheckoutAddressType(
        @Path("id") id: APIUserAddressId,
        @Path("addressType") addressType: APICheckoutAddressType
    ): APICheckoutResponse

    /**
     * Updates an existing checkout address by id and returns the full checkout model.
     */
    @PUT("/api/checkout/address/{id}")
    suspend fun updateCheckoutAddress(
        @Path("id") id: APIUserAddressId,
        @Body body: APIUpdateUserAddressRequest
    ): APICheckoutResponse

    /**
     * Creates the order from the prepared checkout. The returned order carries the data later used
     * for payment status and repayment.
     */
    @POST("/api/order")
    suspend fun createOrder(@Body body: APICreateOrderRequest): APINewOrderResponse

    /**
     * Declared nullable, so callers must handle a null before reading the payment status.
     */
    @GET("/api/order/payment-status/{orderHash}")
    suspend fun getPaymentStatus(@Path("orderHash") orderHash: APIOrderHash): APIPaymentStatusResponse?

    @POST("/api/order/repayment/{orderHash}")
    suspend fun repayOrder(@Path("orderHash") orderHash: APIOrderHash): APIRepaymentResponse

    /**
     * The GET lists the points for a delivery method code, and the POST on the same path picks one
     * of them. A caller therefore fetches the list before setting a point.
     */
    @GET("/api/checkout/delivery-method/{code}/points")
    suspend fun getDeliveryPoints(@Path("code") code: APIDeliveryMethodCode): APIDeliveryPointsResponse

    /**
     * The method code in the path must match the one whose points were listed, and the body names
     * the chosen point.
     */
    @POST("/api/checkout/delivery-method/{code}/points")
    suspend fun setDeliveryPoint(
        @Path("code") code: APIDeliveryMethodCode,
        @Body body: APISetDeliveryPointRequest
    ): APIMinimalCheckoutResponse

    /**
     * A POST with no body whose response carries additional data for this payment method.
     */
    @POST("/api/checkout/payment-method/klarna")
    suspend fun getKlarnaAdditionalData(): APIKlarnaAdditionalDataResponse

    /**
     * Returns the full checkout state, used to read all details after calls that return only the
     * minimal model.
     */
    @GET("/api/checkout")
    suspend fun getCheckout(): APICheckoutResponse
}
