/*
 * Groups an optional banner and an optional large carousel under one CMS component, decoded by
 * Moshi with only cmsType required.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

/**
 * Both banner and largeCarousel may be null, so either section can be missing.
 */
data class APICmsBannerWithLargeCarousel(
    @Json(name = "cmsType") val cmsType: APICmsComponentType,
    @Json(name = "headerComponent") val headerComponent: APICmsHeaderComponent?,
    @Json(name = "banner") val banner: APICmsBanner?,
    @Json(name = "largeCarousel") val largeCarousel: APICmsLargeCarousel?,
    @Json(name = "analyticsTag") val analyticsTag: APICmsAnalyticsTag?,
    @Json(name = "visibleRules") val visibleRules: APICmsVisibleRules?
)
