/*
 * Moshi-mapped CMS image carousel, with each JSON key named the same as its property.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

/**
 * Only the header, analytics tag and visible rules are nullable; items must be present but may be
 * empty.
 */
data class APICmsImageCarousel(
    @Json(name = "cmsType")
    val cmsType: APICmsComponentType,
    @Json(name = "headerComponent")
    val headerComponent: APICmsHeaderComponent?,
    @Json(name = "items")
    val items: List<APICmsImageCarouselItem>,
    @Json(name = "analyticsTag")
    val analyticsTag: APICmsAnalyticsTag?,
    @Json(name = "visibleRules")
    val visibleRules: APICmsVisibleRules?
)
