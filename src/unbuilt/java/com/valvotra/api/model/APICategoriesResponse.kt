package com.valvotra.api.model

import json.JsonName

/**
 * The categories list is nullable, so an absent key differs from an empty list.
 */
data class APICategoriesResponse(
    @JsonName(name = "categories") val categories: List<APICategory>?,
)
