package com.valvotra.api.model

import ud0.k_2

/**
 * Each promotion pairs an identifier with a single photo link.
 */
data class APIPromotion(
    @k_2(name = "id")
    val id: APIPromotionId,
    @k_2(name = "photo")
    val photo: APIThemeMediaImageLink
)
