/*
 * Moshi-read response that links a product id to one merchant's minimal price.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

data class APIMinimalPricesResponse(
    @Json(name = "id") val id: APIProductId,
    @Json(name = "priceMin") val priceMin: APIMinimalPrice
)
