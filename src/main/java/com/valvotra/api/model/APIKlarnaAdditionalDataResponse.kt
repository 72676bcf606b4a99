/*
 * Moshi-mapped response holding a Klarna token, the offered Klarna payment methods and a continue
 * URL, all declared non-null.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

data class APIKlarnaAdditionalDataResponse(
    @Json(name = "klarnaToken")
    val klarnaToken: String,

    @Json(name = "klarnaPaymentMethods")
    val klarnaPaymentMethods: List<APIKlarnaPaymentMethod>,

    @Json(name = "continueUrl")
    val continueUrl: String
)
