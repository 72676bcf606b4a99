package com.valvotra.api.model

import java.math.BigDecimal

import ud0.k_2

/**
 * Amount as BigDecimal keeps exact decimal money values; it is always paired with its currency.
 */
data class APIMoney(
    @k_2(name = "value")
    val value: BigDecimal,
    @k_2(name = "currency")
    val currency: APICurrency
)
