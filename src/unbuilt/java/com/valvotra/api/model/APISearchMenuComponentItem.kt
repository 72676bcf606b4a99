package com.valvotra.api.model

import ud0.k_2

/**
 * Only `title` and `deeplink` are required; both colors and the background image may be null.
 */
internal data class APISearchMenuComponentItem(
    @k_2(name = "title")
    val title: String,

    @k_2(name = "titleColor")
    val titleColor: APIThemeColorHex?,

    @k_2(name = "backgroundColor")
    val backgroundColor: APIThemeColorHex?,

    @k_2(name = "backgroundImage")
    val backgroundImage: APIThemeMediaImageLink?,

    @k_2(name = "deeplink")
    val deeplink: APIDeeplink
)
