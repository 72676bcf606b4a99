package com.valvotra.api.model

import json.JsonName

/**
 * One section entry pairs an image with its description; both are required, never null.
 */
data class APIProductStoreInfoSectionItem(
    @JsonName(name = "image")
    val image: APIThemeMediaImageLink,
    @JsonName(name = "description")
    val description: String,
)
