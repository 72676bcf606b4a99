/*
 * Sort order types read by Moshi from JSON, where each constant's @Json name and value string
 * equal its own name.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

enum class APISearchSortOrderType(val value: String) {
    @Json(name = "DEFAULT")
    DEFAULT("DEFAULT"),

    @Json(name = "NEWS")
    NEWS("NEWS"),

    @Json(name = "PRICE_ASC")
    PRICE_ASC("PRICE_ASC"),

    @Json(name = "PRICE_DESC")
    PRICE_DESC("PRICE_DESC"),

    @Json(name = "UNKNOWN_TYPE")
    UNKNOWN_TYPE("UNKNOWN_TYPE"),
    ;
}
