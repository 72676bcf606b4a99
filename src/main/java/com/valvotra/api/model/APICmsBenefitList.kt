/*
 * Moshi decodes a CMS list of benefit items into this class; the items array must be present but
 * may be empty.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

data class APICmsBenefitList(
    @Json(name = "cmsType") val cmsType: APICmsComponentType,
    @Json(name = "headerComponent") val headerComponent: APICmsHeaderComponent?,
    @Json(name = "items") val items: List<APICmsBenefitListItem>,
    @Json(name = "analyticsTag") val analyticsTag: APICmsAnalyticsTag?,
    @Json(name = "visibleRules") val visibleRules: APICmsVisibleRules?
)
