/*
 * Moshi model pairing a promotion's identifier with its photo link.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

data class APIPromotion(
    @Json(name = "id")
    val id: APIPromotionId,
    @Json(name = "photo")
    val photo: APIThemeMediaImageLink
)
