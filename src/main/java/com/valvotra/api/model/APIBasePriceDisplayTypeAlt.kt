/*
 * Has the same three constants and JSON names as APIBasePriceDisplayType, but is a separate Kotlin
 * type, so values of the two types can't be used in place of each other.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

enum class APIBasePriceDisplayTypeAlt(val value: String) {
    @Json(name = "HINT") HINT("HINT"),
    @Json(name = "STROKED") STROKED("STROKED"),
    @Json(name = "UNKNOWN_TYPE") UNKNOWN_TYPE("UNKNOWN_TYPE")
}
