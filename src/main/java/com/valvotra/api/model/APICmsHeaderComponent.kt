/*
 * Describes one CMS header block as read from JSON through Moshi, with each property bound to the
 * key named in its @Json annotation. It nests other API models for the icon, colours, deeplinks,
 * an info sub-block, a counter, forced theme data, an analytics tag and visibility rules.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

/**
 * Only cmsType and header are non-null, and every other property is nullable. So hyperlinkText and
 * hyperlinkDeeplink, or buttonText and buttonDeeplink, can each be null independently of its
 * partner.
 */
data class APICmsHeaderComponent(
    @Json(name = "cmsType") val cmsType: APICmsComponentType,
    @Json(name = "header") val header: String,
    @Json(name = "subheader") val subheader: String?,
    @Json(name = "message") val message: String?,
    @Json(name = "icon") val icon: APIThemeMediaImageLink?,
    @Json(name = "contentColor") val contentColor: APIThemeColorHex?,
    @Json(name = "backgroundColor") val backgroundColor: APIThemeColorHex?,
    @Json(name = "promoCode") val promoCode: String?,
    @Json(name = "showMoreDeeplink") val showMoreDeeplink: APIDeeplink?,
    @Json(name = "headerInfoComponent") val headerInfoComponent: APICmsHeaderInfoComponent?,
    @Json(name = "counterComponent") val counterComponent: APICmsCounterComponent?,
    @Json(name = "cmsForceThemeData") val cmsForceThemeData: APICmsForceThemeData?,
    @Json(name = "analyticsTag") val analyticsTag: APICmsAnalyticsTag?,
    @Json(name = "headerDeeplink") val headerDeeplink: APIDeeplink?,
    @Json(name = "subheaderDeeplink") val subheaderDeeplink: APIDeeplink?,
    @Json(name = "hyperlinkDeeplink") val hyperlinkDeeplink: APIDeeplink?,
    @Json(name = "hyperlinkText") val hyperlinkText: String?,
    @Json(name = "buttonText") val buttonText: String?,
    @Json(name = "buttonDeeplink") val buttonDeeplink: APIDeeplink?,
    @Json(name = "visibleRules") val visibleRules: APICmsVisibleRules?
)
