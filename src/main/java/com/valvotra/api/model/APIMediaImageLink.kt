/*
 * Moshi model of an image link; of its fields, only visualContentType is declared nullable.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

data class APIMediaImageLink(
    @Json(name = "url")
    val url: APIUrl,
    @Json(name = "type")
    val type: APIMediaLinkType,
    @Json(name = "visualContentType")
    val visualContentType: APIVisualContentType?
)
