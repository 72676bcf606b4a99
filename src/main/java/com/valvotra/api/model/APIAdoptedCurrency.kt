/*
 * Pairs a currency with its rate, which is held as text rather than a number.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

data class APIAdoptedCurrency(
    @Json(name = "rate") val rate: String,
    @Json(name = "currency") val currency: APICurrency,
)
