/*
 * Moshi model of a response holding the list of promotions.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

data class APIPromotionsResponse(
    @Json(name = "promotions")
    val promotions: List<APIPromotion>
)
