package com.valvotra.api.model

import json.JsonName

/**
 * Offered category filter: lists selectable items, while the applied filter lists chosen ids.
 */
data class APICategorySearchFilter(
    @JsonName(name = "type") val type: APISearchFilterType,
    @JsonName(name = "items") val items: List<APICategorySearchFilterItem>,
)
