package com.valvotra.api.model

import json.JsonName

/**
 * One entry of a long description section; description is required and never null.
 */
data class APIProductLongDescriptionSectionItem(
    @JsonName(name = "type")
    val type: APIProductDetailsSectionItemType,

    @JsonName(name = "description")
    val description: String
)
