/*
 * Moshi model mapping the JSON key "deeplink" to one non-null APIDeeplink.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

data class APIDeeplinkResponse(
    @Json(name = "deeplink") val deeplink: APIDeeplink
)
