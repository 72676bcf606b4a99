/*
 * Holds one entry of a product details section: its type, label and description text.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

data class APIProductLabelSectionItem(
    @Json(name = "type") val type: APIProductDetailsSectionItemType,
    @Json(name = "label") val label: String,
    @Json(name = "description") val description: String
)
