/*
 * Recursive Moshi model for one filter option: each item may nest further items in two child
 * lists, the second nullable.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

data class APIAggregatedSearchFilterItem(
    @Json(name = "id") val id: APISearchFilterItemId,
    @Json(name = "label") val label: String,
    @Json(name = "description") val description: String?,
    @Json(name = "childItems") val childItems: List<APIAggregatedSearchFilterItem>,
    @Json(name = "detailedChildItems") val detailedChildItems: List<APIAggregatedSearchFilterItem>?
)
