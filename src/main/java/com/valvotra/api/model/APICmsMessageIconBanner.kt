/*
 * Holds a CMS message banner with an optional header, icon and button, decoded by Moshi from the
 * JSON keys named in each @Json annotation.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

/**
 * Only cmsType and description are non-null; the button text, deeplink, colours, analytics tag and
 * visibility rules are all nullable.
 */
data class APICmsMessageIconBanner (
    @Json(name = "cmsType") val cmsType: APICmsComponentType,
    @Json(name = "header") val header: String?,
    @Json(name = "icon") val icon: APIThemeMediaImageLink?,
    @Json(name = "description") val description: String,
    @Json(name = "buttonText") val buttonText: String?,
    @Json(name = "deeplink") val deeplink: APIDeeplink?,
    @Json(name = "contentColor") val contentColor: APIThemeColorHex?,
    @Json(name = "backgroundColor") val backgroundColor: APIThemeColorHex?,
    @Json(name = "buttonTextColor") val buttonTextColor: APIThemeColorHex?,
    @Json(name = "buttonBackgroundColor") val buttonBackgroundColor: APIThemeColorHex?,
    @Json(name = "analyticsTag") val analyticsTag: APICmsAnalyticsTag?,
    @Json(name = "visibleRules") val visibleRules: APICmsVisibleRules?,
)
