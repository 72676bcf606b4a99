/*
 * Lists the product availability states, each read from and written to JSON by Moshi as the same
 * string, also kept in value.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

enum class APIProductAvailabilityStatus(val value: String) {
    @Json(name = "AVAILABLE")
    AVAILABLE("AVAILABLE"),
    @Json(name = "AVAILABLE_RESERVATION")
    AVAILABLE_RESERVATION("AVAILABLE_RESERVATION"),
    @Json(name = "OUT_OF_STOCK")
    OUT_OF_STOCK("OUT_OF_STOCK"),
    @Json(name = "UNKNOWN_TYPE")
    UNKNOWN_TYPE("UNKNOWN_TYPE")
}
