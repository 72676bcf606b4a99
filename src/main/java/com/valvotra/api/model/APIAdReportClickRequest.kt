/*
 * Request body reporting one clicked ad under the JSON key clickedAd.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

data class APIAdReportClickRequest(
    @Json(name = "clickedAd")
    val clickedAd: APIAdClickUrl
)
