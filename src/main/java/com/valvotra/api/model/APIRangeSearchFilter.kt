/*
 * Moshi maps this range filter definition: its type, id, label, BigDecimal minimum and maximum,
 * decimal place count and value type label.
 */
package com.valvotra.api.model

import java.math.BigDecimal
import com.squareup.moshi.Json

/**
 * Unlike the applied range form, both bounds here are non-null.
 */
data class APIRangeSearchFilter(
    @Json(name = "type")
    val type: APISearchFilterType,
    @Json(name = "id")
    val id: APISearchFilterId,
    @Json(name = "label")
    val label: String,
    @Json(name = "minRange")
    val minRange: BigDecimal,
    @Json(name = "maxRange")
    val maxRange: BigDecimal,
    @Json(name = "decimalPlaces")
    val decimalPlaces: Int,
    @Json(name = "valueTypeLabel")
    val valueTypeLabel: String
)
