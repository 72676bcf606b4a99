/*
 * Maps the JSON strings MINIMAL, EXACT and UNKNOWN_TYPE; value repeats each wire name.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

enum class APIPriceLabelType(val value: String) {
    @Json(name = "MINIMAL")
    MINIMAL("MINIMAL"),
    @Json(name = "EXACT")
    EXACT("EXACT"),
    @Json(name = "UNKNOWN_TYPE")
    UNKNOWN_TYPE("UNKNOWN_TYPE"),
}
