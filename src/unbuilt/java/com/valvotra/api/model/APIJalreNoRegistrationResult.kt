package com.valvotra.api.model

import ud0.k_2

/**
 * Each value string matches its serialized name; UNKNOWN_TYPE is an explicit constant.
 */
enum class APIJalreNoRegistrationResult(val value: String) {
    @k_2(name = "JOINED") JOINED("JOINED"),
    @k_2(name = "CONNECTED") CONNECTED("CONNECTED"),
    @k_2(name = "UNKNOWN_TYPE") UNKNOWN_TYPE("UNKNOWN_TYPE")
}
