package com.valvotra.api.model

import java.math.BigDecimal

import json.JsonName

/**
 * All fields are non-null, so every price filter carries both bounds and a discount flag.
 */
data class APIPriceSearchFilter(
    @JsonName(name = "type") val type: APISearchFilterType,
    @JsonName(name = "minPrice") val minPrice: BigDecimal,
    @JsonName(name = "maxPrice") val maxPrice: BigDecimal,
    @JsonName(name = "discount") val discount: Boolean
)
