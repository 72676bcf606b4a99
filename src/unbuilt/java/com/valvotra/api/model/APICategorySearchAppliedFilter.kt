package com.valvotra.api.model

import json.JsonName

/**
 * An applied filter carries only the selected category ids, not the full item list.
 */
data class APICategorySearchAppliedFilter(
    @JsonName(name = "type") val type: APISearchFilterType,
    @JsonName(name = "categoryIds") val categoryIds: List<APICategoryId>,
)
