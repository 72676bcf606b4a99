package com.valvotra.api.model

import serialization.JsonField

/**
 * Labelled section entry of product details; label and description are non-null, so both keys must
 * be present.
 */
data class APIProductLabelSectionItem(
    @JsonField(name = "type") val type: APIProductDetailsSectionItemType,
    @JsonField(name = "label") val label: String,
    @JsonField(name = "description") val description: String
)
