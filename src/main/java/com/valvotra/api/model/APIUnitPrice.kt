/*
 * Moshi model for a unit price: a money value plus unit, unit factor and size.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

data class APIUnitPrice(
    @Json(name = "value") val value: APIMoney,
    @Json(name = "unit") val unit: String,
    @Json(name = "unitFactor") val unitFactor: Int,
    @Json(name = "size") val size: Double,
)
