/*
 * Lists special section types, each read and written by Moshi as the same string held in value.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

enum class APIProductDetailsSpecialSectionType(val value: String) {
    @Json(name = "SIZE_AND_FIT")
    SIZE_AND_FIT("SIZE_AND_FIT"),

    @Json(name = "SHOW_MORE")
    SHOW_MORE("SHOW_MORE"),

    @Json(name = "UNKNOWN_TYPE")
    UNKNOWN_TYPE("UNKNOWN_TYPE"),
}
