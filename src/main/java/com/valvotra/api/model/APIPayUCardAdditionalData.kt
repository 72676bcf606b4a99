/*
 * Moshi-mapped card payment data: method type, token and a fingerPrint string, all of them
 * non-null.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

data class APIPayUCardAdditionalData(
    @Json(name = "paymentMethodType") val paymentMethodType: APIPaymentMethodType,
    @Json(name = "paymentToken") val paymentToken: APIPaymentToken,
    @Json(name = "fingerPrint") val fingerPrint: String
)
