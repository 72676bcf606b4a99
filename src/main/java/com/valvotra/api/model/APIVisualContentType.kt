/*
 * Enum of visual content kinds, each JSON name matching its value string, plus an UNKNOWN_TYPE
 * constant.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

enum class APIVisualContentType(val value: String) {
    @Json(name = "PACKSHOT")
    PACKSHOT("PACKSHOT"),
    @Json(name = "HUMAN")
    HUMAN("HUMAN"),
    @Json(name = "LOGO")
    LOGO("LOGO"),
    @Json(name = "FLAG")
    FLAG("FLAG"),
    @Json(name = "UNKNOWN_TYPE")
    UNKNOWN_TYPE("UNKNOWN_TYPE")
}
