/*
 * Moshi model of a small image grid CMS component.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

/**
 * Each grid entry is an APICmsImageGridItemWrapper; cmsType and items are non-nullable, while
 * header, analytics tag and visibility rules may be null.
 */
data class APICmsSmallImageGrid(

    @Json(name = "cmsType")
    val cmsType: APICmsComponentType,
    @Json(name = "headerComponent")
    val headerComponent: APICmsHeaderComponent?,
    @Json(name = "items")
    val items: List<APICmsImageGridItemWrapper>,
    @Json(name = "analyticsTag")
    val analyticsTag: APICmsAnalyticsTag?,
    @Json(name = "visibleRules")
    val visibleRules: APICmsVisibleRules?,
)
