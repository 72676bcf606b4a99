package com.valvotra.api.model

import json.JsonName

/**
 * A titled group of detail items; specialSectionType is null for ordinary sections, and
 * sectionItems is required.
 */
data class APIProductDetailsSection(
    @JsonName("sectionTitle") val sectionTitle: String,
    @JsonName("specialSectionType") val specialSectionType: APIProductDetailsSpecialSectionType?,
    @JsonName("sectionItems") val sectionItems: List<APIProductDetailsSectionItem>
)
