package com.valvotra.api.model

import ud0.k_2

/**
 * Banner whose description is the only required text. Header, button text, deeplink, colours,
 * analytics tag and visibility rules are all nullable, so a banner may carry nothing beyond its
 * type and description.
 */
data class APICmsMessageIconBanner (
    @k_2(name = "cmsType") val cmsType: APICmsComponentType,
    @k_2(name = "header") val header: String?,
    @k_2(name = "icon") val icon: APIThemeMediaImageLink?,
    @k_2(name = "description") val description: String,
    @k_2(name = "buttonText") val buttonText: String?,
    @k_2(name = "deeplink") val deeplink: APIDeeplink?,
    @k_2(name = "contentColor") val contentColor: APIThemeColorHex?,
    @k_2(name = "backgroundColor") val backgroundColor: APIThemeColorHex?,
    @k_2(name = "buttonTextColor") val buttonTextColor: APIThemeColorHex?,
    @k_2(name = "buttonBackgroundColor") val buttonBackgroundColor: APIThemeColorHex?,
    @k_2(name = "analyticsTag") val analyticsTag: APICmsAnalyticsTag?,
    @k_2(name = "visibleRules") val visibleRules: APICmsVisibleRules?,
)
