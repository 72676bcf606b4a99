/*
 * Lists the gift card kinds; the JSON name and value string of each constant equal its own name.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

enum class APIGiftCardType(val value: String) {
    @Json(name = "STANDARD") STANDARD("STANDARD"),
    @Json(name = "VALVOTRA_CLUB_GOLD") VALVOTRA_CLUB_GOLD("VALVOTRA_CLUB_GOLD"),
    @Json(name = "UNKNOWN_TYPE") UNKNOWN_TYPE("UNKNOWN_TYPE")
}
