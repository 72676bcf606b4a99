package com.valvotra.api.model

import json.JsonName

/**
 * Recursive tree: each category may nest subcategories, and a null list marks no nesting.
 */
data class APICategory(
    @JsonName(name = "id") val id: APICategoryId,
    @JsonName(name = "name") val name: String,
    @JsonName(name = "subcategories") val subcategories: List<APICategory>?,
    @JsonName(name = "deeplink") val deeplink: APIDeeplink?,
)
