/*
 * Models one titled group of product detail items read from JSON by Moshi.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

/**
 * specialSectionType is the only nullable field, and sectionItems keeps the order of the JSON
 * array.
 */
data class APIProductDetailsSection(
    @Json(name = "sectionTitle") val sectionTitle: String,
    @Json(name = "specialSectionType") val specialSectionType: APIProductDetailsSpecialSectionType?,
    @Json(name = "sectionItems") val sectionItems: List<APIProductDetailsSectionItem>
)
