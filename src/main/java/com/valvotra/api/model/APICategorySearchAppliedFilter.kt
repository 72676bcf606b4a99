/*
 * Pairs an applied filter's type with the list of chosen category ids.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

data class APICategorySearchAppliedFilter(
    @Json(name = "type") val type: APISearchFilterType,
    @Json(name = "categoryIds") val categoryIds: List<APICategoryId>,
)
