/*
 * Moshi model for a video theme media link with separate light and dark variants.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

data class APIThemeMediaVideoLink(
    @Json(name = "type")
    val type: APIMediaLinkType,
    @Json(name = "light")
    val light: APIMediaVideoLink,
    @Json(name = "dark")
    val dark: APIMediaVideoLink
)
