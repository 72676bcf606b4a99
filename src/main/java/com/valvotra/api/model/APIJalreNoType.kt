/*
 * Account tiers read by Moshi, where each constant carries identical text as its JSON name and its
 * value, so a tier can be matched either by the enum constant or by that string.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

enum class APIJalreNoType(val value: String) {
    @Json(name = "NOT_REGISTERED") NOT_REGISTERED("NOT_REGISTERED"),
    @Json(name = "UNAVAILABLE") UNAVAILABLE("UNAVAILABLE"),
    @Json(name = "STANDARD") STANDARD("STANDARD"),
    @Json(name = "GOLD") GOLD("GOLD"),
    @Json(name = "UNKNOWN_TYPE") UNKNOWN_TYPE("UNKNOWN_TYPE")
}
