/*
 * A filter item whose childItems hold the same type, so items nest; a leaf has an empty list.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

data class APIAggregatedSearchAppliedFilterItem(
    @Json(name = "id") val id: APISearchFilterItemId,
    @Json(name = "childItems") val childItems: List<APIAggregatedSearchAppliedFilterItem>,
)
