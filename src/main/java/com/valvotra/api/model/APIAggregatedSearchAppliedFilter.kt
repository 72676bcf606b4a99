/*
 * An applied search filter of a given type and id, holding its items as a tree.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

data class APIAggregatedSearchAppliedFilter(
    @Json(name = "type") val type: APISearchFilterType,
    @Json(name = "id") val id: APISearchFilterId,
    @Json(name = "items") val items: List<APIAggregatedSearchAppliedFilterItem>,
)
