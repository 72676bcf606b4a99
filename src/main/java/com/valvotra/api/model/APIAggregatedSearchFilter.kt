/*
 * Moshi model for one search filter: its type, id and label, plus the tree of selectable items.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

data class APIAggregatedSearchFilter(
    @Json(name = "type") val type: APISearchFilterType,
    @Json(name = "id") val id: APISearchFilterId,
    @Json(name = "label") val label: String,
    @Json(name = "items") val items: List<APIAggregatedSearchFilterItem>
)
