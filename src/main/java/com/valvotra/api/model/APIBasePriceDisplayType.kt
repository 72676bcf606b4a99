/*
 * Lets Moshi map the JSON strings HINT, STROKED and UNKNOWN_TYPE to these constants, and value
 * holds the same text.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

enum class APIBasePriceDisplayType(val value: String) {
    @Json(name = "HINT") HINT("HINT"),
    @Json(name = "STROKED") STROKED("STROKED"),
    @Json(name = "UNKNOWN_TYPE") UNKNOWN_TYPE("UNKNOWN_TYPE")
}
