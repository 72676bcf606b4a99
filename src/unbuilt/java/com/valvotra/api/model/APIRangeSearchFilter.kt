package com.valvotra.api.model

import java.math.BigDecimal
import json.JsonName

/**
 * A range filter the server offers, with no nullable fields; decimalPlaces gives the precision the
 * user may pick between minRange and maxRange.
 */
data class APIRangeSearchFilter(
    @JsonName(name = "type")
    val type: APISearchFilterType,
    @JsonName(name = "id")
    val id: APISearchFilterId,
    @JsonName(name = "label")
    val label: String,
    @JsonName(name = "minRange")
    val minRange: BigDecimal,
    @JsonName(name = "maxRange")
    val maxRange: BigDecimal,
    @JsonName(name = "decimalPlaces")
    val decimalPlaces: Int,
    @JsonName(name = "valueTypeLabel")
    val valueTypeLabel: String
)
