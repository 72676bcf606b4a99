/*
 * Moshi model of one table column, holding a header text and its cell values.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

data class APIDalvoDorColumn(
    @Json(name = "header") val header: String,
    @Json(name = "values") val values: List<String>
)
