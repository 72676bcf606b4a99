/*
 * Moshi model for a toggle search filter: its type, its id and the label text.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

data class APIToggleSearchFilter
(
    @Json(name = "type")
    val type : APISearchFilterType,
    @Json(name = "id")
    val id : APISearchFilterId,
    @Json(name = "label")
    val label : String,
)
