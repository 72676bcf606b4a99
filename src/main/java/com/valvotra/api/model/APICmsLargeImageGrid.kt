/*
 * Moshi model of a large image grid CMS component and its grid entries.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

/**
 * items is a non-null list, but each wrapper may carry a null item; the header, analytics tag and
 * visibility rules may be null.
 */
data class APICmsLargeImageGrid(
    @Json(name = "cmsType") val cmsType: APICmsComponentType,
    @Json(name = "headerComponent") val headerComponent: APICmsHeaderComponent?,
    @Json(name = "items") val items: List<APICmsImageGridItemWrapper>,
    @Json(name = "analyticsTag") val analyticsTag: APICmsAnalyticsTag?,
    @Json(name = "visibleRules") val visibleRules: APICmsVisibleRules?
)
