package com.valvotra.api.model

import json.JsonName

/**
 * Items is non-null but may be an empty list.
 */
data class APIAccountMenuPageSection(
    @JsonName(name = "id") val id: String,
    @JsonName(name = "title") val title: String,
    @JsonName(name = "items") val items: List<APIAccountMenuPageSectionItem>
)
