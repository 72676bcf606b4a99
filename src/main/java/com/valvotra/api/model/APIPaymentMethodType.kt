/*
 * Lists three payment method types, and for each constant its @Json name and value both equal the
 * constant's own name.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

enum class APIPaymentMethodType(val value: String) {
    @Json(name = "PAYU_CARD")
    PAYU_CARD("PAYU_CARD"),
    @Json(name = "OTHER")
    OTHER("OTHER"),
    @Json(name = "UNKNOWN_TYPE")
    UNKNOWN_TYPE("UNKNOWN_TYPE")
}
