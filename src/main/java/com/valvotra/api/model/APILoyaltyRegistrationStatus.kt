/*
 * Moshi-mapped loyalty registration outcome; each constant's JSON name equals its value string.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

enum class APILoyaltyRegistrationStatus(val value: String) {
    @Json(name = "SUCCESS")
    SUCCESS("SUCCESS"),
    @Json(name = "FAILED")
    FAILED("FAILED"),
    @Json(name = "UNKNOWN_TYPE")
    UNKNOWN_TYPE("UNKNOWN_TYPE"),
}
