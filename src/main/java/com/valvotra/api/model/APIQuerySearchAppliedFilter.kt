/*
 * Moshi maps this model, which pairs a search filter type with a chosen string value.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

data class APIQuerySearchAppliedFilter(
    @Json(name = "type")
    val type: APISearchFilterType,
    @Json(name = "value")
    val value: String
)
