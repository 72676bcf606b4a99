package com.valvotra.api.model

import ud0.k_2

/**
 * Every field is non-null, so a response missing the token, methods or continue URL cannot be
 * built.
 */
data class APIKlarnaAdditionalDataResponse(
    @k_2(name = "klarnaToken")
    val klarnaToken: String,

    @k_2(name = "klarnaPaymentMethods")
    val klarnaPaymentMethods: List<APIKlarnaPaymentMethod>,

    @k_2(name = "continueUrl")
    val continueUrl: String
)
