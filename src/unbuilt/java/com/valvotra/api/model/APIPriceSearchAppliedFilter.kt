package com.valvotra.api.model

import java.math.BigDecimal

import json.JsonName

/**
 * Fields other than type are nullable, so an applied filter may set either price bound, both or
 * neither.
 */
data class APIPriceSearchAppliedFilter(
    @JsonName(name = "type") val type: APISearchFilterType,
    @JsonName(name = "fromPrice") val fromPrice: BigDecimal?,
    @JsonName(name = "toPrice") val toPrice: BigDecimal?,
    @JsonName(name = "onlyDiscountProducts") val onlyDiscountProducts: Boolean?
)
