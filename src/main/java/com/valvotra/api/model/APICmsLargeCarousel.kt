/*
 * Moshi model of a large carousel CMS component, read from JSON keys with the same names.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

/**
 * Only cmsType and deeplink are non-null; the header, show-more flag, item cap, analytics tag and
 * visibility rules may be null.
 */
data class APICmsLargeCarousel(
    @Json(name = "cmsType") val cmsType: APICmsComponentType,
    @Json(name = "headerComponent") val headerComponent: APICmsHeaderComponent?,
    @Json(name = "deeplink") val deeplink: APIDeeplink,
    @Json(name = "disableShowMore") val disableShowMore: Boolean?,
    @Json(name = "maxItemsCount") val maxItemsCount: Int?,
    @Json(name = "analyticsTag") val analyticsTag: APICmsAnalyticsTag?,
    @Json(name = "visibleRules") val visibleRules: APICmsVisibleRules?
)
