/*
 * Maps the JSON strings SPECIAL and UNKNOWN_TYPE; value repeats each wire name.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

enum class APIPriceHighlightType(val value: String) {
    @Json(name = "SPECIAL")
    SPECIAL("SPECIAL"),
    @Json(name = "UNKNOWN_TYPE")
    UNKNOWN_TYPE("UNKNOWN_TYPE"),
}
