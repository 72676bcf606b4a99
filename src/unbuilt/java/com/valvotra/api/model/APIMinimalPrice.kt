package com.valvotra.api.model

import ud0.k_2

/**
 * Pairs a price with the merchant offering it.
 */
data class APIMinimalPrice(
    @k_2(name = "merchantId") val merchantId: APIMerchantId,
    @k_2(name = "price") val price: APIMoney
)
