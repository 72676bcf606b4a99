package com.valvotra.api.model

import ud0.k_2

/**
 * Each serialized name matches its value string; change both together or lookups will disagree.
 */
enum class APIDeliveryMethodType(val value: String) {
    @k_2(name = "COURIER") COURIER("COURIER"),
    @k_2(name = "PARCELSHOP") PARCELSHOP("PARCELSHOP"),
    @k_2(name = "INSTORE") INSTORE("INSTORE"),
    @k_2(name = "DIGITAL") DIGITAL("DIGITAL"),
    /**
     * UNKNOWN_TYPE is a named constant in the wire format like the other types.
     */
    @k_2(name = "UNKNOWN_TYPE") UNKNOWN_TYPE("UNKNOWN_TYPE"),
}
