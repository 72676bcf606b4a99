package com.valvotra.api.model

import json.JsonName

/**
 * productsQuantity is nullable, so a missing count is distinct from zero products.
 */
data class APIColorSearchFilterItem(
    @JsonName(name = "id") val id: APISearchFilterItemId,
    @JsonName(name = "label") val label: String,
    @JsonName(name = "color") val color: APIColorHex,
    @JsonName(name = "isMultiColor") val isMultiColor: Boolean,
    @JsonName(name = "productsQuantity") val productsQuantity: Int?,
)
