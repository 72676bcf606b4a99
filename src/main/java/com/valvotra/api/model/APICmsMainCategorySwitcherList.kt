/*
 * Holds a CMS component listing main categories to switch between, each item decoded from JSON
 * keys that match its property names.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

data class APICmsMainCategorySwitcherList(
    @Json(name = "cmsType") val cmsType: APICmsComponentType,
    @Json(name = "items") val items: List<APICmsMainCategorySwitcherListItem>,
    @Json(name = "analyticsTag") val analyticsTag: APICmsAnalyticsTag?,
    @Json(name = "visibleRules") val visibleRules: APICmsVisibleRules?
)
