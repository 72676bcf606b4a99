package com.valvotra.api.model

import com.squareup.moshi.Json

/**
 * A link to the data for the corresponding market.
 */
data class APIMarketLink(
    @Json(name = "linkType")
    val linkType: APIMarketLinkType,
    @Json(name = "url")
    val url: APIUrl,
)
