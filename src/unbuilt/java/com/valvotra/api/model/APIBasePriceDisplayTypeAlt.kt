package com.valvotra.api.model

import ud0.k_2

/**
 * Same constants and wire names as APIBasePriceDisplayType, so a change to one must be copied to
 * the other.
 */
enum class APIBasePriceDisplayTypeAlt(val value: String) {
    @k_2(name = "HINT") HINT("HINT"),
    @k_2(name = "STROKED") STROKED("STROKED"),
    @k_2(name = "UNKNOWN_TYPE") UNKNOWN_TYPE("UNKNOWN_TYPE")
}
