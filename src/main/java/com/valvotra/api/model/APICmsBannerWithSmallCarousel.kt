/*
 * Moshi decodes a CMS block pairing one banner with a small carousel into this class; only cmsType
 * is required, and every other part may be null.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

/**
 * Equality and copy come from the data class, comparing all six fields.
 */
data class APICmsBannerWithSmallCarousel(
    @Json(name = "cmsType") val cmsType: APICmsComponentType,
    @Json(name = "headerComponent") val headerComponent: APICmsHeaderComponent?,
    @Json(name = "banner") val banner: APICmsBanner?,
    @Json(name = "smallCarousel") val smallCarousel: com.valvotra.api.model.APICmsSmallCarousel?,
    @Json(name = "analyticsTag") val analyticsTag: APICmsAnalyticsTag?,
    @Json(name = "visibleRules") val visibleRules: APICmsVisibleRules?,
)
