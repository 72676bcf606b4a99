/*
 * Moshi model of a video link, holding both a video URL and an image URL plus its media type.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

data class APIMediaVideoLink(
    @Json(name = "videoUrl")
    val videoUrl: APIUrl,
    @Json(name = "imageUrl")
    val imageUrl: APIUrl,
    @Json(name = "type")
    val type: APIMediaLinkType
)
