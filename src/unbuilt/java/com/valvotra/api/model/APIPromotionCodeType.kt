package com.valvotra.api.model

import ud0.k_2

/**
 * Each constant's value matches its serialized name; UNKNOWN_TYPE is a declared constant of its
 * own.
 */
enum class APIPromotionCodeType(val value: String) {
    @k_2(name = "TEXT")
    TEXT("TEXT"),
    @k_2(name = "BAR")
    BAR("BAR"),
    @k_2(name = "QR")
    QR("QR"),
    @k_2(name = "UNKNOWN_TYPE")
    UNKNOWN_TYPE("UNKNOWN_TYPE")
}
