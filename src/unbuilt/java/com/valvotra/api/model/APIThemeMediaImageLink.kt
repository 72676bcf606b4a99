package com.valvotra.api.model

import json.JsonName

/**
 * Image links for light and dark themes sharing one media link type.
 */
data class APIThemeMediaImageLink(
    @JsonName(name = "type")
    val type: APIMediaLinkType,
    @JsonName(name = "light")
    val light: APIMediaImageLink,
    @JsonName(name = "dark")
    val dark: APIMediaImageLink
)
