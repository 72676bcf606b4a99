/*
 * Applied price filter mapped to JSON by Moshi; both price bounds and the discount-only flag are
 * nullable, so each may be unset.
 */
package com.valvotra.api.model

import java.math.BigDecimal

import com.squareup.moshi.Json

data class APIPriceSearchAppliedFilter(
    @Json(name = "type") val type: APISearchFilterType,
    @Json(name = "fromPrice") val fromPrice: BigDecimal?,
    @Json(name = "toPrice") val toPrice: BigDecimal?,
    @Json(name = "onlyDiscountProducts") val onlyDiscountProducts: Boolean?
)
