/*
 * Wraps the category list, which may be null rather than empty.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

data class APICategoriesResponse(
    @Json(name = "categories") val categories: List<APICategory>?,
)
