package com.valvotra.api.model

/**
 * Market code value of the market.
 */
data class APIMarketCode(
    val value: String,
)
