/*
 * Moshi-mapped pair of logo strings for light and dark appearance.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

data class APILogo(
    @Json(name = "light")
    val light: String,
    @Json(name = "dark")
    val dark: String,
)
