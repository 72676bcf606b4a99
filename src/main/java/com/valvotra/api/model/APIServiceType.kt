/*
 * Service types read by Moshi from JSON, where each constant's @Json name and value string equal
 * its own name, so value returns the same string used in JSON.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

enum class APIServiceType(val value: String) {
    @Json(name = "MINIMAL_PRICE")
    MINIMAL_PRICE("MINIMAL_PRICE"),

    @Json(name = "RESERVATION")
    RESERVATION("RESERVATION"),

    @Json(name = "IN_STORE_AVAILABILITY")
    IN_STORE_AVAILABILITY("IN_STORE_AVAILABILITY"),

    @Json(name = "GIFT_CARDS")
    GIFT_CARDS("GIFT_CARDS"),

    @Json(name = "VALVOTRA_CLUB")
    VALVOTRA_CLUB("VALVOTRA_CLUB"),

    @Json(name = "VALVOTRA_CLUB_GOLD")
    VALVOTRA_CLUB_GOLD("VALVOTRA_CLUB_GOLD"),

    @Json(name = "POST_CODE_PLACES_VALIDATION")
    POST_CODE_PLACES_VALIDATION("POST_CODE_PLACES_VALIDATION"),

    @Json(name = "CLARITY_RECORDING")
    CLARITY_RECORDING("CLARITY_RECORDING"),

    @Json(name = "UNKNOWN_TYPE")
    UNKNOWN_TYPE("UNKNOWN_TYPE"),
    ;
}
