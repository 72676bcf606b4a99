package com.valvotra.api.model

import ud0.k_2

/**
 * Only title is required; counter, deeplink, both colours, analytics tag and visibility rules may
 * each be null, so rendering must supply defaults or omit them.
 */
data class APICmsMarketingBar(
    @k_2(name = "cmsType") val cmsType: APICmsComponentType,
    @k_2(name = "title") val title: String,
    @k_2(name = "counterComponent") val counterComponent: APICmsCounterComponent?,
    @k_2(name = "deeplink") val deeplink: APIDeeplink?,
    @k_2(name = "titleColor") val titleColor: APIThemeColorHex?,
    @k_2(name = "backgroundColor") val backgroundColor: APIThemeColorHex?,
    @k_2(name = "analyticsTag") val analyticsTag: APICmsAnalyticsTag?,
    @k_2(name = "visibleRules") val visibleRules: APICmsVisibleRules?
)
