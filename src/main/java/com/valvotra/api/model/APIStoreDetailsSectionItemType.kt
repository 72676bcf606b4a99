/*
 * Maps the JSON type strings of store detail entries to enum constants, each exposing that same
 * string as value.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

enum class APIStoreDetailsSectionItemType(val value: String) {
    @Json(name = "LABEL")
    LABEL("LABEL"),

    @Json(name = "TEXT")
    TEXT("TEXT"),

    @Json(name = "UNKNOWN_TYPE")
    UNKNOWN_TYPE("UNKNOWN_TYPE")
}
