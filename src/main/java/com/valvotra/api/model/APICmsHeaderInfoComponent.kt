/*
 * Holds the info line nested in a header component: its text, plus a show-more text and deeplink,
 * all three of them non-null.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

data class APICmsHeaderInfoComponent(
    @Json(name = "infoText") val infoText: String,
    @Json(name = "showMoreInfoText") val showMoreInfoText: String,
    @Json(name = "showMoreInfoDeeplink") val showMoreInfoDeeplink: APIDeeplink
)
