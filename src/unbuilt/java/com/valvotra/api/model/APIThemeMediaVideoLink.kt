package com.valvotra.api.model

import ud0.k_2

/**
 * Carries separate light and dark video links, both required, plus a type.
 */
data class APIThemeMediaVideoLink(
    @k_2(name = "type")
    val type: APIMediaLinkType,
    @k_2(name = "light")
    val light: APIMediaVideoLink,
    @k_2(name = "dark")
    val dark: APIMediaVideoLink
)
