package com.valvotra.api.model

import json.JsonName

/**
 * Payment payload for any method that needs only a type and a token.
 */
data class APIOtherPaymentAdditionalData(
    @JsonName("paymentMethodType") val paymentMethodType: APIPaymentMethodType,
    @JsonName("paymentToken") val paymentToken: APIPaymentToken
)
