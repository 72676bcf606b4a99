/*
 * Moshi JSON body carrying one required payment method code under the key "code".
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

data class APISetPaymentMethodRequest(
    @Json(name = "code") val code: APIPaymentMethodCode,
)
