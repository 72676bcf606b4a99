/*
 * Registration outcomes read by Moshi, where each constant's JSON name is the same text as its
 * value string, so the two stay interchangeable.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

enum class APIJalreNoRegistrationResult(val value: String) {
    @Json(name = "JOINED") JOINED("JOINED"),
    @Json(name = "CONNECTED") CONNECTED("CONNECTED"),
    @Json(name = "UNKNOWN_TYPE") UNKNOWN_TYPE("UNKNOWN_TYPE")
}
