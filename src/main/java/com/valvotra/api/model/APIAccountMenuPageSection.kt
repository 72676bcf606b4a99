/*
 * Moshi-mapped menu section made up of an id, a title and a list of APIAccountMenuPageSectionItem
 * entries.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

data class APIAccountMenuPageSection(
    @Json(name = "id") val id: String,
    @Json(name = "title") val title: String,
    @Json(name = "items") val items: List<APIAccountMenuPageSectionItem>
)
