package com.valvotra.api.model

import json.JsonName

/**
 * Titled group of search items; items may be an empty list.
 */
data class APIProductSearchSection(
    @JsonName(name = "title") val title: String,
    @JsonName(name = "items") val items: List<APIProductSearchSectionItem>
)
