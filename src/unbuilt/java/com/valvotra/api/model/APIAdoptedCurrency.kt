package com.valvotra.api.model

import json.JsonName

/**
 * Pairs a currency with its rate, which is kept as a String, not a number.
 */
data class APIAdoptedCurrency(
    @JsonName(name = "rate") val rate: String,
    @JsonName(name = "currency") val currency: APICurrency,
)
