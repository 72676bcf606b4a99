/*
 * Wraps the Google Pay wallet API: it checks whether the device can pay, creates the payments
 * client, builds payment data requests from a cart and extracts the payment token. The readiness
 * check first asks Google Play services for availability. It then turns the configuration's
 * optional ready-to-pay JSON into a request and awaits the client's answer, mapping each outcome
 * to a GooglePayVerificationStatus. Requests and the environment both come from
 * GooglePayConfiguration.
 */
package com.payu.android.front.sdk.payment_library_google_pay_module.service

import android.content.Context
import android.util.Base64

import kotlinx.coroutines.tasks.await

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.wallet.IsReadyToPayRequest
import com.google.android.gms.wallet.PaymentData
import com.google.android.gms.wallet.PaymentDataRequest
import com.google.android.gms.wallet.PaymentsClient
import com.google.android.gms.wallet.Wallet
import com.google.common.base.Optional
import com.payu.android.front.sdk.payment_library_google_pay_module.builder.Cart
import com.payu.android.front.sdk.payment_library_google_pay_module.listener.GooglePayVerificationStatus
import com.payu.android.front.sdk.payment_library_google_pay_module.model.GooglePayTokenResponse

import java.nio.charset.StandardCharsets

import org.json.JSONObject

internal object GooglePayUtil {

    internal suspend fun getGooglePayVerificationStatus(
        context: Context,
        paymentClient: PaymentsClient,
        existingPaymentMethodRequired: Boolean = false
    ): GooglePayVerificationStatus {
        val apiAvailabilityStatus = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context)
        // Any non-success result stops here, before any Google Pay request is built.
        if (apiAvailabilityStatus != ConnectionResult.SUCCESS) {
            return parseGooglePlayServicesStatus(apiAvailabilityStatus)
        }
        val isReadyToPayRequest =
            GooglePayConfiguration.getIsReadyToPayRequest(existingPaymentMethodRequired)

        // An absent configuration JSON gives ERROR_UNKNOWN rather than throwing.
        return if (isReadyToPayRequest.isPresent) {
            verifyRequest(paymentClient, isReadyToPayRequest.get())
        } else GooglePayVerificationStatus.ERROR_UNKNOWN
    }

    private fun parseGooglePlayServicesStatus(googlePlayServicesStatus: Int): GooglePayVerificationStatus {
        // Only an outdated Play services version gets its own status; every other failure code
        // counts as unavailable.
        return if (googlePlayServicesStatus == ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED) {
            GooglePayVerificationStatus.ERROR_GOOGLE_PLAY_SERVICES_VERSION
        } else GooglePayVerificationStatus.ERROR_GOOGLE_PLAY_SERVICES_UNAVAILABLE
    }

    private suspend fun verifyRequest(
        paymentClient: PaymentsClient,
        isReadyToPayJson: JSONObject
    ): GooglePayVerificationStatus {
        // If fromJson gives null, the elvis returns ERROR_UNKNOWN straight from verifyRequest.
        val request = IsReadyToPayRequest.fromJson(isReadyToPayJson.toString())
            ?: return GooglePayVerificationStatus.ERROR_UNKNOWN

        val task = paymentClient.isReadyToPay(request)
        // await suspends until the task ends, and a false result becomes ERROR_UNKNOWN. A failed
        // task surfaces as an exception from await rather than as a status.
        return if (task.await()) GooglePayVerificationStatus.SUCCESS
        else GooglePayVerificationStatus.ERROR_UNKNOWN
    }

    internal fun createPaymentsClient(context: Context): PaymentsClient {
        val walletOptions = Wallet.WalletOptions.Builder()
            .setEnvironment(GooglePayConfiguration.getEnvironment(context)).build()
        return Wallet.getPaymentsClient(context, walletOptions)
    }

    internal fun extractToken(paymentData: PaymentData): GooglePayTokenResponse {
        // getJSONObject and getString throw JSONException if paymentMethodData, tokenizationData
        // or token is missing.
        val json = JSONObject(paymentData.toJson())
        val paymentMethodData = json.getJSONObject("paymentMethodData")
        val tokenizationData = paymentMethodData.getJSONObject("tokenizationData")
        val token = tokenizationData.getString("token")
        // The token string is UTF-8 encoded and Base64 encoded on one line, since NO_WRAP omits
        // line breaks.
        val base64Encoded = Base64.encodeToString(token.toByteArray(StandardCharsets.UTF_8), Base64.NO_WRAP)
        return GooglePayTokenResponse(base64Encoded)
    }

    internal fun createPaymentDataRequest(
        cart: Cart,
        posId: String,
        merchantName: String
    ): PaymentDataRequest? {
        val paymentDataRequest: Optional<JSONObject> =
            GooglePayConfiguration.getPaymentDataRequest(cart, posId, merchantName)
        return when {
            paymentDataRequest.isPresent ->
                PaymentDataRequest.fromJson(paymentDataRequest.get().toString())
            else -> null
        }
    }

}
