/*
 * Moshi model pairing a market media link kind with the URL it points to.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

data class APIMarketMediaLink(
    @Json(name = "linkType")
    val linkType: APIMarketMediaLinkType,
    @Json(name = "url")
    val url: APIUrl
)
