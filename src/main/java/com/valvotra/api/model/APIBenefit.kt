/*
 * Holds one benefit decoded by Moshi: title must be present, while deeplink may be null.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

data class APIBenefit(
    @Json(name = "title") val title: String,
    @Json(name = "deeplink") val deeplink: APIDeeplink?
)
