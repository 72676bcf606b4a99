/*
 * Moshi model that pairs a sort order name with its type.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

data class APISearchSortOrder(
    @Json(name = "name")
    val name: String,
    @Json(name = "type")
    val type: APISearchSortOrderType,
)
