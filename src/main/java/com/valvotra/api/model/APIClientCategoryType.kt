/*
 * Client audience types with lowercase wire names, plus UNKNOWN_TYPE, each matching the string
 * kept in value.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

enum class APIClientCategoryType(val value: String) {
    @Json(name = "women") WOMEN("women"),
    @Json(name = "men") MEN("men"),
    @Json(name = "kids") KIDS("kids"),
    @Json(name = "UNKNOWN_TYPE") UNKNOWN_TYPE("UNKNOWN_TYPE");
}
