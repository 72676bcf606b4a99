package com.valvotra.api.model

import json.JsonName

/**
 * One color per theme mode; both light and dark are required, non-null.
 */
data class APIThemeColorHex(
    @JsonName(name = "light")
    val light: APIColorHex,
    @JsonName(name = "dark")
    val dark: APIColorHex
)
