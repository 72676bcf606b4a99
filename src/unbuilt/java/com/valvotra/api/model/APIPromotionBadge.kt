package com.valvotra.api.model

import ud0.k_2

/**
 * Both colors may be absent, so callers must handle a badge with text only.
 */
data class APIPromotionBadge(
    @k_2(name = "text")
    val text: String,
    @k_2(name = "textColor")
    val textColor: APIThemeColorHex?,
    @k_2(name = "backgroundColor")
    val backgroundColor: APIThemeColorHex?
)
