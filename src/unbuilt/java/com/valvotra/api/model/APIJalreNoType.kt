package com.valvotra.api.model

import ud0.k_2

/**
 * Serialized names equal the value strings, so renaming a constant requires keeping its
 * annotation.
 */
enum class APIJalreNoType(val value: String) {
    @k_2(name = "NOT_REGISTERED") NOT_REGISTERED("NOT_REGISTERED"),
    @k_2(name = "UNAVAILABLE") UNAVAILABLE("UNAVAILABLE"),
    @k_2(name = "STANDARD") STANDARD("STANDARD"),
    @k_2(name = "GOLD") GOLD("GOLD"),
    @k_2(name = "UNKNOWN_TYPE") UNKNOWN_TYPE("UNKNOWN_TYPE")
}
