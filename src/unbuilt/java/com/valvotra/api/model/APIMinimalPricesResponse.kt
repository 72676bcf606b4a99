package com.valvotra.api.model

import ud0.k_2

/**
 * Minimal price for one product id, keyed "priceMin" in JSON.
 */
data class APIMinimalPricesResponse(
    @k_2(name = "id") val id: APIProductId,
    @k_2(name = "priceMin") val priceMin: APIMinimalPrice
)
