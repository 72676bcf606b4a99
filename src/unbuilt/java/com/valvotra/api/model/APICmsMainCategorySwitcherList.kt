package com.valvotra.api.model

import ud0.k_2

/**
 * Items is non-null, so a payload must carry an items array, though it may be empty; analytics tag
 * and visibility rules may be absent.
 */
data class APICmsMainCategorySwitcherList(
    @k_2(name = "cmsType") val cmsType: APICmsComponentType,
    @k_2(name = "items") val items: List<APICmsMainCategorySwitcherListItem>,
    @k_2(name = "analyticsTag") val analyticsTag: APICmsAnalyticsTag?,
    @k_2(name = "visibleRules") val visibleRules: APICmsVisibleRules?
)
