/*
 * Moshi model naming an applied toggle search filter by its type and id.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

data class APIToggleSearchAppliedFilter(
    @Json(name = "type")
    val type: APISearchFilterType,
    @Json(name = "id")
    val id: APISearchFilterId
)
