/*
 * CMS menu component holding a required item list, an optional header and optional visibility
 * rules, but no analytics tag.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

data class APICmsMenuList(
    @Json(name = "cmsType") val cmsType: APICmsComponentType,
    @Json(name = "headerComponent") val headerComponent: APICmsHeaderComponent?,
    @Json(name = "items") val items: List<APICmsMenuListItem>,
    @Json(name = "visibleRules") val visibleRules: APICmsVisibleRules?
)
