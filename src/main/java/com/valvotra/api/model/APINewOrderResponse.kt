/*
 * Moshi JSON model carrying an order number and hash, plus optional webview payment data.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

data class APINewOrderResponse(
    @Json(name = "orderNumber")
    val orderNumber: APIOrderNumber,
    @Json(name = "orderHash")
    val orderHash: APIOrderHash,
    @Json(name = "webviewPaymentAdditionalData")
    val webviewPaymentAdditionalData: APIWebviewPaymentAdditionalData?
)
