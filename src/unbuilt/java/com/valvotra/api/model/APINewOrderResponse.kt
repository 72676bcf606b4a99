package com.valvotra.api.model

import ud0.k_2

/**
 * webviewPaymentAdditionalData is null when the server sends no webview payment data for this
 * order.
 */
data class APINewOrderResponse(
    @k_2(name = "orderNumber")
    val orderNumber: APIOrderNumber,
    @k_2(name = "orderHash")
    val orderHash: APIOrderHash,
    @k_2(name = "webviewPaymentAdditionalData")
    val webviewPaymentAdditionalData: APIWebviewPaymentAdditionalData?
)
