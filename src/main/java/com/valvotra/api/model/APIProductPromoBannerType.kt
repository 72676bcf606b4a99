package com.valvotra.api.model

import com.squareup.moshi.Json

/**
 * Each constant's value and `Json` name match its identifier, so renaming one changes the wire
 * string.
 */
enum class APIProductPromoBannerType(val value: String) {
    @Json(name = "MARKETING") MARKETING("MARKETING"),
    @Json(name = "ONGOING") ONGOING("ONGOING"),
    @Json(name = "UNKNOWN_TYPE") UNKNOWN_TYPE("UNKNOWN_TYPE"),
}
