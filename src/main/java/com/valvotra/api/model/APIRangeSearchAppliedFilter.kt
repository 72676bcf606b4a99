/*
 * Moshi maps this applied range filter, which a type and an id identify, with its bounds held as
 * BigDecimal.
 */
package com.valvotra.api.model

import java.math.BigDecimal
import com.squareup.moshi.Json

/**
 * Both range bounds are nullable, so either one may hold null after parsing.
 */
data class APIRangeSearchAppliedFilter(
    @Json(name = "type")
    val type: APISearchFilterType,
    @Json(name = "id")
    val id: APISearchFilterId,
    @Json(name = "fromRange")
    val fromRange: BigDecimal?,
    @Json(name = "toRange")
    val toRange: BigDecimal?
)
