/*
 * Price filter mapped to JSON by Moshi, with a minimum price, a maximum price and a discount flag;
 * all three are required, unlike in the applied filter.
 */
package com.valvotra.api.model

import java.math.BigDecimal

import com.squareup.moshi.Json

data class APIPriceSearchFilter(
    @Json(name = "type") val type: APISearchFilterType,
    @Json(name = "minPrice") val minPrice: BigDecimal,
    @Json(name = "maxPrice") val maxPrice: BigDecimal,
    @Json(name = "discount") val discount: Boolean
)
