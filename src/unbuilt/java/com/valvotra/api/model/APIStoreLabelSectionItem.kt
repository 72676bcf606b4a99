package com.valvotra.api.model

import json.JsonName

/**
 * Label/description pair for a store details section; type is carried from the JSON "type" key.
 */
data class APIStoreLabelSectionItem(
    @JsonName(name = "type")
    val type: APIStoreDetailsSectionItemType,
    @JsonName(name = "label")
    val label: String,
    @JsonName(name = "description")
    val description: String
)
