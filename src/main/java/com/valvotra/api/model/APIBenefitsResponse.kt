/*
 * Holds a benefits payload decoded by Moshi: title, benefits, learnMoreDeeplink and
 * termsAndConditions are non-null and must come from the JSON, and only image may be null.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

data class APIBenefitsResponse(
    @Json(name = "title") val title: String,
    @Json(name = "image") val image: APIMediaImageLink?,
    @Json(name = "benefits") val benefits: List<APIBenefit>,
    @Json(name = "learnMoreDeeplink") val learnMoreDeeplink: APIDeeplink,
    @Json(name = "termsAndConditions") val termsAndConditions: String
)
