/*
 * Moshi model for a table made of an optional measuring instruction and its columns.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

data class APIDalvoDor(
    @Json(name = "measureInstruction") val measureInstruction: APIMeasureInstruction?,
    @Json(name = "tableColumns") val tableColumns: List<APIDalvoDorColumn>
)
