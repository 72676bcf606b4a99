package com.valvotra.api.model

import java.math.BigDecimal
import json.JsonName

/**
 * An applied range filter; a null fromRange or toRange leaves that end of the range open.
 */
data class APIRangeSearchAppliedFilter(
    @JsonName(name = "type")
    val type: APISearchFilterType,
    @JsonName(name = "id")
    val id: APISearchFilterId,
    @JsonName(name = "fromRange")
    val fromRange: BigDecimal?,
    @JsonName(name = "toRange")
    val toRange: BigDecimal?
)
