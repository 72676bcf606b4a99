/*
 * Repayment response wrapping only additional data for a webview payment.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

data class APIRepaymentResponse(
    @Json(name = "webviewPaymentAdditionalData")
    val webviewPaymentAdditionalData: APIWebviewPaymentAdditionalData
)
