package com.valvotra.api.model

import com.squareup.moshi.Json

/**
 * Each constant's value matches its `Json`, so both give the same wire string.
 */
enum class APIPaymentDeliveryType(val value: String) {
    @Json(name = "COD")
    COD("COD"),

    @Json(name = "ONLINE")
    ONLINE("ONLINE"),

    @Json(name = "INSTORE")
    INSTORE("INSTORE"),

    @Json(name = "UNKNOWN_TYPE")
    UNKNOWN_TYPE("UNKNOWN_TYPE"),
}
