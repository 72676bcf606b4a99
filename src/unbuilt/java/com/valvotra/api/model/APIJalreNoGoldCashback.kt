package com.valvotra.api.model

import ud0.k_2

/**
 * cashback is nullable, so showBanner can be true without an amount.
 */
data class APIJalreNoGoldCashback(
    @k_2(name = "showBanner") val showBanner: Boolean,
    @k_2(name = "cashback") val cashback: APIMoney?
)
