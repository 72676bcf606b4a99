/*
 * Grid item kinds whose @Json names match their value strings, so both spellings agree.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

enum class APICmsGridItemType(val value: String) {
    @Json(name = "IMAGE")
    IMAGE(value = "IMAGE"),

    @Json(name = "IMAGE_TEXT")
    IMAGE_TEXT(value = "IMAGE_TEXT"),

    @Json(name = "UNKNOWN_TYPE")
    UNKNOWN_TYPE(value = "UNKNOWN_TYPE")
}
