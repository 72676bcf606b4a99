/*
 * Pairs a light-theme colour with a dark-theme colour; the JSON must supply both.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

data class APIThemeColorHex(
    @Json(name = "light")
    val light: APIColorHex,
    @Json(name = "dark")
    val dark: APIColorHex
)
