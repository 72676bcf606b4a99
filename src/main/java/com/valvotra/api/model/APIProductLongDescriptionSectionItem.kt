/*
 * Moshi model of one long-description entry: a section item type with its text.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

data class APIProductLongDescriptionSectionItem(
    @Json(name = "type")
    val type: APIProductDetailsSectionItemType,

    @Json(name = "description")
    val description: String
)
