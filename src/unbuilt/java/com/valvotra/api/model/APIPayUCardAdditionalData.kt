package com.valvotra.api.model

import json.JsonName

/**
 * Card payload carries fingerPrint alongside the token, unlike the Other variant.
 */
data class APIPayUCardAdditionalData(
    @JsonName("paymentMethodType") val paymentMethodType: APIPaymentMethodType,
    @JsonName("paymentToken") val paymentToken: APIPaymentToken,
    @JsonName("fingerPrint") val fingerPrint: String
)
