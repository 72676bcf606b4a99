/*
 * Media kinds mapped from JSON by Moshi; each value string equals the constant's JSON name.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

enum class APIMediaLinkType(val value: String) {

    @Json(name = "IMAGE")
    IMAGE("IMAGE"),

    @Json(name = "VIDEO")
    VIDEO("VIDEO"),

    @Json(name = "UNKNOWN_TYPE")
    UNKNOWN_TYPE("UNKNOWN_TYPE")
}
