package com.valvotra.api.model

import json.JsonName

/**
 * A quick-search chip with text and a deeplink; either colour may be null, so callers need a
 * default.
 */
data class APIQuickSearchFilter(
    @JsonName(name = "text")
    val text: String,
    @JsonName(name = "deeplink")
    val deeplink: APIDeeplink,
    @JsonName(name = "backgroundColor")
    val backgroundColor: APIThemeColorHex?,
    @JsonName(name = "textColor")
    val textColor: APIThemeColorHex?
)
