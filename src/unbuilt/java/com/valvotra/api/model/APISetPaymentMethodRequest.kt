package com.valvotra.api.model

import json.FieldName

/**
 * Request body holding the chosen payment method code as its only field.
 */
data class APISetPaymentMethodRequest(
    @FieldName(name = "code") val code: APIPaymentMethodCode,
)
