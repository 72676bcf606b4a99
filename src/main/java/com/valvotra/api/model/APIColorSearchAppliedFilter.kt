/*
 * Holds a color search filter selection as Moshi maps it from JSON.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

data class APIColorSearchAppliedFilter(
    @Json(name = "type") val type: APISearchFilterType,
    @Json(name = "id") val id: APISearchFilterId,
    @Json(name = "selectedIds") val selectedIds: List<APISearchFilterItemId>,
)
