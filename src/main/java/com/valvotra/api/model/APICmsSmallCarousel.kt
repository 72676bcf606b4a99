/*
 * Moshi model of a small carousel CMS component, with each property bound to its JSON key through
 * @Json.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

/**
 * Only cmsType and deeplink are non-nullable; header, show-more switch, item cap, analytics tag
 * and visibility rules may be null.
 */
data class APICmsSmallCarousel(

    @Json(name = "cmsType")
    val cmsType: APICmsComponentType,
    @Json(name = "headerComponent")
    val headerComponent: APICmsHeaderComponent?,

    @Json(name = "deeplink")
    val deeplink: APIDeeplink,
    @Json(name = "disableShowMore")
    val disableShowMore: Boolean?,
    @Json(name = "maxItemsCount")
    val maxItemsCount: Int?,
    @Json(name = "analyticsTag")
    val analyticsTag: APICmsAnalyticsTag?,
    @Json(name = "visibleRules")
    val visibleRules: APICmsVisibleRules?,
)
