// Stand-in for the PayU payment SDK's Google Pay configuration (not served here): it writes the
// Google Pay API (version 2) request JSON for a card payment tokenized by the "payu" gateway, and
// picks the wallet environment from the app's "payu_environment" string (SANDBOX: test).
package com.payu.android.front.sdk.payment_library_google_pay_module.service

import android.content.Context
import com.google.common.base.Optional
import com.payu.android.front.sdk.payment_library_google_pay_module.builder.Cart
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.math.BigDecimal

/**
 * Both request builders start from the same API 2.0 base and card method, and a JSONException
 * gives Optional.absent() rather than throwing. The cart total is read as two decimal places, so
 * 1999 becomes "19.99". A missing "payu_environment" string selects production.
 */
internal object GooglePayConfiguration {
    // Google Pay's WalletConstants.ENVIRONMENT_PRODUCTION and ENVIRONMENT_TEST.
    private const val ENVIRONMENT_PRODUCTION = 1
    private const val ENVIRONMENT_TEST = 3

    fun getEnvironment(context: Context): Int {
        val id = context.resources.getIdentifier("payu_environment", "string", context.packageName)
        val environment = if (id != 0) context.getString(id) else null
        return if (environment.equals("SANDBOX", ignoreCase = true)) ENVIRONMENT_TEST else ENVIRONMENT_PRODUCTION
    }

    fun getIsReadyToPayRequest(existingPaymentMethodRequired: Boolean): Optional<JSONObject> =
        try {
            Optional.of(
                baseRequest()
                    .put("allowedPaymentMethods", JSONArray().put(baseCardPaymentMethod()))
                    .put("existingPaymentMethodRequired", existingPaymentMethodRequired)
            )
        } catch (e: JSONException) {
            Optional.absent()
        }

    fun getPaymentDataRequest(cart: Cart, posId: String, merchantName: String): Optional<JSONObject> =
        try {
            val tokenization = JSONObject()
                .put("type", "PAYMENT_GATEWAY")
                .put("parameters", JSONObject().put("gateway", "payu").put("gatewayMerchantId", posId))
            val transaction = JSONObject()
                .put("totalPrice", BigDecimal.valueOf(cart.totalPrice.toLong(), 2).toPlainString())
                .put("totalPriceStatus", "FINAL")
                .put("currencyCode", cart.currency.name)
            Optional.of(
                baseRequest()
                    .put("allowedPaymentMethods", JSONArray().put(baseCardPaymentMethod().put("tokenizationSpecification", tokenization)))
                    .put("transactionInfo", transaction)
                    .put("merchantInfo", JSONObject().put("merchantName", merchantName))
            )
        } catch (e: JSONException) {
            Optional.absent()
        }

    private fun baseRequest(): JSONObject = JSONObject().put("apiVersion", 2).put("apiVersionMinor", 0)

    private fun baseCardPaymentMethod(): JSONObject = JSONObject()
        .put("type", "CARD")
        .put(
            "parameters",
            JSONObject()
                .put("allowedAuthMethods", JSONArray().put("PAN_ONLY").put("CRYPTOGRAM_3DS"))
                .put("allowedCardNetworks", JSONArray().put("VISA").put("MASTERCARD")),
        )
}
