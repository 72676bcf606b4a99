/*
 * Models one category tree node that nests further APICategory nodes under subcategories.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

data class APICategory(
    @Json(name = "id") val id: APICategoryId,
    @Json(name = "name") val name: String,
    @Json(name = "subcategories") val subcategories: List<APICategory>?,
    @Json(name = "deeplink") val deeplink: APIDeeplink?,
)
