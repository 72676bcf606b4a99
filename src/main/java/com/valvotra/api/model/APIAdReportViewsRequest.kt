/*
 * Request body reporting a batch of viewed ads under viewedAds.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

data class APIAdReportViewsRequest(
    @Json(name = "viewedAds")
    val viewedAds: List<APIAdViewUrl>
)
