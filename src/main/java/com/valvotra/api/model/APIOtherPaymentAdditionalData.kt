/*
 * Moshi-mapped payment data that pairs a payment method type with its payment token.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

data class APIOtherPaymentAdditionalData(
    @Json(name = "paymentMethodType") val paymentMethodType: APIPaymentMethodType,
    @Json(name = "paymentToken") val paymentToken: APIPaymentToken
)
