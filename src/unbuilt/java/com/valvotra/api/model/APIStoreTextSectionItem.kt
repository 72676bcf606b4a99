package com.valvotra.api.model

import json.JsonName

/**
 * Text-only store details item: same type enum as the label item, without a label.
 */
data class APIStoreTextSectionItem(
    @JsonName(name = "type")
    val type: APIStoreDetailsSectionItemType,
    @JsonName(name = "description")
    val description: String
)
