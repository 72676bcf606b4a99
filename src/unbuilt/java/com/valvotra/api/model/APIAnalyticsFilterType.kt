package com.valvotra.api.model

import ud0.k_2

enum class APIAnalyticsFilterType(val value: String) {
    @k_2(name = "SIZE") SIZE("SIZE"),
    @k_2(name = "BRAND") BRAND("BRAND"),
    /**
     * Fallback for filter types other than size and brand.
     */
    @k_2(name = "UNKNOWN_TYPE") UNKNOWN_TYPE("UNKNOWN_TYPE")
}
