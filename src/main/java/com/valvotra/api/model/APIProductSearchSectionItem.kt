/*
 * Moshi model of one product search section entry, with two label texts, an optional quantity and
 * a deep link.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

data class APIProductSearchSectionItem(
    @Json(name = "label") val label: String,
    @Json(name = "plainLabel") val plainLabel: String,
    @Json(name = "quantity") val quantity: Int?,
    @Json(name = "deepLink") val deepLink: APIDeeplink
)
