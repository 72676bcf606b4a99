/*
 * Moshi-mapped CMS benefit entry: a component type tag, required large text, and optional small
 * text and icon.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

data class APILegacyCmsBoxBenefit(
    @Json(name = "cmsType")
    val cmsType: APILegacyCmsComponentType,

    @Json(name = "smallText")
    val smallText: String?,

    @Json(name = "largeText")
    val largeText: String,

    @Json(name = "icon")
    val icon: APIMediaImageLink?
)
