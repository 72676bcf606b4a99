/*
 * Media image link with a type tag and separate light-theme and dark-theme images, both non-null.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

data class APIThemeMediaImageLink(
    @Json(name = "type")
    val type: APIMediaLinkType,
    @Json(name = "light")
    val light: APIMediaImageLink,
    @Json(name = "dark")
    val dark: APIMediaImageLink
)
