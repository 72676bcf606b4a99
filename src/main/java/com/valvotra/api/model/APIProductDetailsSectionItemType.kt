/*
 * Lists section item types, each with a Moshi JSON name and a value string that hold the same
 * text, so either maps to the constant.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

enum class APIProductDetailsSectionItemType(val value: String) {
    @Json(name = "POINT")
    POINT("POINT"),

    @Json(name = "LABEL")
    LABEL("LABEL"),

    @Json(name = "POINT_LABEL")
    POINT_LABEL("POINT_LABEL"),

    @Json(name = "IMAGE")
    IMAGE("IMAGE"),

    @Json(name = "LONG_DESCRIPTION")
    LONG_DESCRIPTION("LONG_DESCRIPTION"),

    @Json(name = "UNKNOWN_TYPE")
    UNKNOWN_TYPE("UNKNOWN_TYPE"),
}
