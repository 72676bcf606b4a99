/*
 * Moshi model for a button's label and the deeplink it opens.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

data class APIPromotionDetailsButton(
    @Json(name = "text")
    val text: String,
    @Json(name = "link")
    val link: APIDeeplink
)
