package com.valvotra.api.model

import ud0.k_2

/**
 * UNKNOWN_TYPE stands for input types the client does not list.
 */
enum class APIAgreementInputType(val value: String) {
    @k_2(name = "CHECKBOX") CHECKBOX("CHECKBOX"),
    @k_2(name = "RADIO") RADIO("RADIO"),
    @k_2(name = "HIDDEN") HIDDEN("HIDDEN"),
    @k_2(name = "UNKNOWN_TYPE") UNKNOWN_TYPE("UNKNOWN_TYPE")
}
