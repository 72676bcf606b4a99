/*
 * Market media link kinds mapped from JSON by Moshi; each constant's value string equals its JSON
 * name, including the UNKNOWN_TYPE constant.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

enum class APIMarketMediaLinkType(val value: String) {

    @Json(name = "VALVOTRA_CLUB_JOIN")
    VALVOTRA_CLUB_JOIN("VALVOTRA_CLUB_JOIN"),

    @Json(name = "VALVOTRA_CLUB_GOLD_JOIN")
    VALVOTRA_CLUB_GOLD_JOIN("VALVOTRA_CLUB_GOLD_JOIN"),

    @Json(name = "UNKNOWN_TYPE")
    UNKNOWN_TYPE("UNKNOWN_TYPE")
}
