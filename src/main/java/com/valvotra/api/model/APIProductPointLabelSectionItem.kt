/*
 * Moshi-mapped section item with a type plus a non-null label and description.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

data class APIProductPointLabelSectionItem(
    @Json(name = "type") val type: APIProductDetailsSectionItemType,
    @Json(name = "label") val label: String,
    @Json(name = "description") val description: String,
)
