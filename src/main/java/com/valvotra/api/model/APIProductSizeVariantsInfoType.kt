/*
 * Enum of size variant info kinds, where each @Json name maps the JSON string to a constant and
 * value repeats that string.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

enum class APIProductSizeVariantsInfoType(val value: String) {
    @Json(name = "UNDERSIZED")
    UNDERSIZED("UNDERSIZED"),

    @Json(name = "OVERSIZED")
    OVERSIZED("OVERSIZED"),

    @Json(name = "UNKNOWN_TYPE")
    UNKNOWN_TYPE("UNKNOWN_TYPE")
}
