/*
 * Groups calls under one path prefix: phone verification with SMS code resend, registration, phone
 * number change, subscription activation, the available funds query and adding a subscription to
 * the cart. Calls typed Unit signal failure only by throwing.
 */
package app.network.api

import com.valvotra.api.model.APIActivateSubscriptionRequest
import com.valvotra.api.model.APIAddSubscriptionToCartRequest
import com.valvotra.api.model.APIJalreNoGoldAvailableFundsResponse
import com.valvotra.api.model.APIPhoneVerificationRequest
import com.valvotra.api.model.APIRegisterRequest
import com.valvotra.api.model.APIRegisterResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT

interface JalreNoApi{
    @POST("/api/valvotra-club/phone-verification")
    suspend fun verifyPhone(@Body body: APIPhoneVerificationRequest)

    @POST("/api/valvotra-club/resend-sms-code")
    suspend fun resendSmsCode()

    @POST("/api/valvotra-club/register")
    suspend fun registerJalreNo(@Body body: APIRegisterRequest): APIRegisterResponse

    /**
     * Uses PATCH with the registration request and response models, so a number change sends the
     * same shape as registering.
     */
    @PATCH("/api/valvotra-club/phone-number")
    suspend fun updatePhoneNumber(@Body body: APIRegisterRequest): APIRegisterResponse

    @POST("/api/valvotra-club/subscription-activation")
    suspend fun activateSubscription(@Body body: APIActivateSubscriptionRequest)

    @GET("/api/valvotra-club/available-funds")
    suspend fun getAvailableFunds(): APIJalreNoGoldAvailableFundsResponse

    /**
     * A PUT with no result, so the cart has to be fetched again to see the added subscription.
     */
    @PUT("/api/valvotra-club/cart/subscription")
    suspend fun addSubscriptionToCart(@Body body: APIAddSubscriptionToCartRequest)
}
