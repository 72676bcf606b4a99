/*
 * Describes one CMS banner decoded by Moshi; cmsType and bannerMediaLink are required, and every
 * other field is nullable and may be absent.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

/**
 * A null isBannerSponsored is distinct from false, so callers must decide how to treat it.
 */
data class APICmsBanner(
    @Json(name = "cmsType") val cmsType: APICmsComponentType,
    @Json(name = "headerComponent") val headerComponent: APICmsHeaderComponent?,
    @Json(name = "bannerMediaLink") val bannerMediaLink: APIThemeMediaLink,
    @Json(name = "deeplink") val deeplink: APIDeeplink?,
    @Json(name = "analyticsTag") val analyticsTag: APICmsAnalyticsTag?,
    @Json(name = "visibleRules") val visibleRules: APICmsVisibleRules?,
    @Json(name = "isBannerSponsored") val isBannerSponsored: Boolean?,
    @Json(name = "sponsorshipDetails") val sponsorshipDetails: APISponsorshipDetails?
)
