/*
 * One titled search section holding its list of result items.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

data class APIProductSearchSection(
    @Json(name = "title") val title: String,
    @Json(name = "items") val items: List<APIProductSearchSectionItem>
)
