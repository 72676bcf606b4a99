package com.valvotra.api.model

import ud0.k_2

/**
 * Gold funds currently available, sent as a single money value.
 */
data class APIJalreNoGoldAvailableFundsResponse(
    @k_2(name = "value") val value: APIMoney
)
