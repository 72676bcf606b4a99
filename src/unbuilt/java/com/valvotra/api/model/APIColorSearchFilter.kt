package com.valvotra.api.model

import json.JsonName

/**
 * Nullable shouldDisplayAsScreen means the response may omit it; callers must choose a default
 * themselves.
 */
data class APIColorSearchFilter(
    @JsonName(name = "type") val type: APISearchFilterType,
    @JsonName(name = "id") val id: APISearchFilterId,
    @JsonName(name = "label") val label: String,
    @JsonName(name = "shouldDisplayAsScreen") val shouldDisplayAsScreen: Boolean?,
    @JsonName(name = "items") val items: List<APIColorSearchFilterItem>,
)
