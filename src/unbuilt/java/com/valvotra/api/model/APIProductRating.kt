package com.valvotra.api.model

import java.math.BigDecimal

import json.ApiField

/**
 * Rating uses BigDecimal to keep the exact decimal received instead of rounding.
 */
data class APIProductRating(
    @ApiField(name = "rating") val rating: BigDecimal,
    @ApiField(name = "reviewsCount") val reviewsCount: Int
)
