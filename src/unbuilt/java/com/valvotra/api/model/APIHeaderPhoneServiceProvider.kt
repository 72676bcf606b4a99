package com.valvotra.api.model

import ud0.k_2

/**
 * Each constant's annotation name and value carry the same string.
 */
enum class APIHeaderPhoneServiceProvider(val value: String) {
    @k_2(name = "GMS") GMS("GMS"),
    @k_2(name = "HMS") HMS("HMS"),
    @k_2(name = "UNKNOWN_TYPE") UNKNOWN_TYPE("UNKNOWN_TYPE")
}
