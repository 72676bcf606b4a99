package com.valvotra.api.model

import ud0.k_2

/**
 * An empty list is a valid value here, since nothing requires at least one promotion.
 */
data class APIPromotionsResponse(
    @k_2(name = "promotions")
    val promotions: List<APIPromotion>
)
