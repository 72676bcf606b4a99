package com.valvotra.api.model

import ud0.k_2

/**
 * Menu entry as carried in the payload. Only title and deeplink are non-null, so every entry has a
 * label and a target while styling and images may be absent.
 */
data class APICmsMenuListItem(
    @k_2(name = "title") val title: String,
    @k_2(name = "titleColor") val titleColor: APIThemeColorHex?,
    @k_2(name = "description") val description: String?,
    @k_2(name = "icon") val icon: APIThemeMediaImageLink?,
    @k_2(name = "contentColor") val contentColor: APIThemeColorHex?,
    @k_2(name = "backgroundColor") val backgroundColor: APIThemeColorHex?,
    @k_2(name = "backgroundImage") val backgroundImage: APIThemeMediaImageLink?,
    @k_2(name = "deeplink") val deeplink: APIDeeplink,
)
