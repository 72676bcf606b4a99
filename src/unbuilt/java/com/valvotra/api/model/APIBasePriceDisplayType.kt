package com.valvotra.api.model

import ud0.k_2

/**
 * Each constant's annotated wire name matches its value string, so renaming a constant in Kotlin
 * leaves the JSON mapping as it is.
 */
enum class APIBasePriceDisplayType(val value: String) {
    @k_2(name = "HINT") HINT("HINT"),
    @k_2(name = "STROKED") STROKED("STROKED"),
    @k_2(name = "UNKNOWN_TYPE") UNKNOWN_TYPE("UNKNOWN_TYPE")
}
