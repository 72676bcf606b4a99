/*
 * Describes a color search filter, with its label and color items, as Moshi maps it from JSON.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

/**
 * shouldDisplayAsScreen is nullable, so a JSON null is accepted there.
 */
data class APIColorSearchFilter(
    @Json(name = "type") val type: APISearchFilterType,
    @Json(name = "id") val id: APISearchFilterId,
    @Json(name = "label") val label: String,
    @Json(name = "shouldDisplayAsScreen") val shouldDisplayAsScreen: Boolean?,
    @Json(name = "items") val items: List<APIColorSearchFilterItem>,
)
