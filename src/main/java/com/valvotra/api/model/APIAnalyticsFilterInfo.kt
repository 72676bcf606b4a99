/*
 * Moshi wrapper holding the list of analytics filter items.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

data class APIAnalyticsFilterInfo(
    @Json(name = "items") val items: List<APIAnalyticsFilterItem>
)
