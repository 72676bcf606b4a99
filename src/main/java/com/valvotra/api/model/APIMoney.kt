/*
 * Moshi JSON model pairing an exact BigDecimal amount with its currency.
 */
package com.valvotra.api.model

import java.math.BigDecimal

import com.squareup.moshi.Json

data class APIMoney(
    @Json(name = "value")
    val value: BigDecimal,
    @Json(name = "currency")
    val currency: APICurrency
)
