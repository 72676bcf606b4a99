/*
 * Moshi-mapped section item with a type and one description, but no label.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

data class APIProductPointSectionItem(
    @Json(name = "type") val type: APIProductDetailsSectionItemType,
    @Json(name = "description") val description: String,
)
