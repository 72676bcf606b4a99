package com.valvotra.api.model

import ud0.k_2

/**
 * The annotation name and value must match for each constant.
 */
enum class APIHeaderChannel(val value: String) {
    @k_2(name = "mobile") MOBILE("mobile"),
    @k_2(name = "UNKNOWN_TYPE") UNKNOWN_TYPE("UNKNOWN_TYPE")
}
