/*
 * Moshi maps a rating score, kept as BigDecimal, with its review count.
 */
package com.valvotra.api.model

import java.math.BigDecimal

import com.squareup.moshi.Json

data class APIProductRating(
    @Json(name = "rating") val rating: BigDecimal,
    @Json(name = "reviewsCount") val reviewsCount: Int
)
