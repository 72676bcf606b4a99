package com.valvotra.api.model

import json.JsonName

/**
 * Each constant's value matches its JsonName, so both give the same wire string.
 */
enum class APIPaymentDeliveryType(val value: String) {
    @JsonName("COD")
    COD("COD"),

    @JsonName("ONLINE")
    ONLINE("ONLINE"),

    @JsonName("INSTORE")
    INSTORE("INSTORE"),

    @JsonName("UNKNOWN_TYPE")
    UNKNOWN_TYPE("UNKNOWN_TYPE"),
}
