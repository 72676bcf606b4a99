package com.valvotra.api.model

import json.JsonName

/**
 * One applied search filter: its type and id, plus the selected items under it.
 */
data class APIAggregatedSearchAppliedFilter(
    @JsonName(name = "type") val type: APISearchFilterType,
    @JsonName(name = "id") val id: APISearchFilterId,
    @JsonName(name = "items") val items: List<APIAggregatedSearchAppliedFilterItem>,
)
