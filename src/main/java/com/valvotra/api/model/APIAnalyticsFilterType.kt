/*
 * Analytics filter kinds; each constant's value equals the JSON name Moshi maps.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

enum class APIAnalyticsFilterType(val value: String) {
    @Json(name = "SIZE") SIZE("SIZE"),
    @Json(name = "BRAND") BRAND("BRAND"),
    @Json(name = "UNKNOWN_TYPE") UNKNOWN_TYPE("UNKNOWN_TYPE")
}
