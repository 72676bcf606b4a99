/*
 * One titled group of store detail entries, kept in the order the JSON lists them.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

data class APIStoreDetailsSection(
    @Json(name = "sectionTitle") val sectionTitle: String,
    @Json(name = "sectionItems") val sectionItems: List<APIStoreDetailsSectionItem>
)
