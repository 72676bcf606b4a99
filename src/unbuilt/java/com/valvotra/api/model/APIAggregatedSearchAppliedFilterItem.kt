package com.valvotra.api.model

import json.JsonName

/**
 * Items nest through childItems to any depth; an empty list ends a branch.
 */
data class APIAggregatedSearchAppliedFilterItem(
    @JsonName(name = "id") val id: APISearchFilterItemId,
    @JsonName(name = "childItems") val childItems: List<APIAggregatedSearchAppliedFilterItem>,
)
