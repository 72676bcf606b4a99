/*
 * One analytics filter entry: a filter type with its keyword strings.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

data class APIAnalyticsFilterItem(
    @Json(name = "type") val type: APIAnalyticsFilterType,
    @Json(name = "keywords") val keywords: List<String>
)
