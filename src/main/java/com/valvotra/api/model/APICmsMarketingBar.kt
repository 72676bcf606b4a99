/*
 * Decoded CMS bar with a required title; every field after title may be null, so the counter,
 * deeplink, colors, analytics tag and visibility rules are all optional.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

data class APICmsMarketingBar(
    @Json(name = "cmsType") val cmsType: APICmsComponentType,
    @Json(name = "title") val title: String,
    @Json(name = "counterComponent") val counterComponent: APICmsCounterComponent?,
    @Json(name = "deeplink") val deeplink: APIDeeplink?,
    @Json(name = "titleColor") val titleColor: APIThemeColorHex?,
    @Json(name = "backgroundColor") val backgroundColor: APIThemeColorHex?,
    @Json(name = "analyticsTag") val analyticsTag: APICmsAnalyticsTag?,
    @Json(name = "visibleRules") val visibleRules: APICmsVisibleRules?
)
