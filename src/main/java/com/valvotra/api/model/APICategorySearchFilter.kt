/*
 * Describes an offered category filter: its type and the selectable items.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

data class APICategorySearchFilter(
    @Json(name = "type") val type: APISearchFilterType,
    @Json(name = "items") val items: List<APICategorySearchFilterItem>,
)
